/*
 * Binds the views of a fragment's layout to that fragment's fields, and later releases them. The
 * constructor finds each id under the given source view, checks the view's type and stores it on
 * the target. unbind sets those same fields back to null and drops its target reference. The
 * constructor must run on the UI thread before the fragment reads any of these fields, and unbind
 * may run only once after that.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;
import com.privoria.shipper.views.MyGridView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Tells unbind which object to clear. It becomes null after unbind, and that null is what the
   * guard in unbind checks.
   */
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the view
    // is not of the requested class. The quoted field name goes into that error, so a layout
    // mismatch fails here, naming the field, rather than later as a null reference.
    target.myHeadImage = Utils.findRequiredViewAsType(source, R.id.my_head_image, "field 'myHeadImage'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.myCertificationState = Utils.findRequiredViewAsType(source, R.id.my_certification_state, "field 'myCertificationState'", ImageView.class);
    target.goToOrderLayout = Utils.findRequiredViewAsType(source, R.id.go_to_order_layout, "field 'goToOrderLayout'", LinearLayout.class);
    target.myManagerNameLayout = Utils.findRequiredViewAsType(source, R.id.my_manager_name_layout, "field 'myManagerNameLayout'", LinearLayout.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    target.goToSetting = Utils.findRequiredViewAsType(source, R.id.go_to_setting, "field 'goToSetting'", ImageView.class);
    // The view with this id must be a MyGridView or one of its subclasses, because the type check
    // is against this class.
    target.walletGridView = Utils.findRequiredViewAsType(source, R.id.wallet_grid_view, "field 'walletGridView'", MyGridView.class);
    target.myManagerName = Utils.findRequiredViewAsType(source, R.id.my_manager_name, "field 'myManagerName'", TextView.class);
    target.myAccountNameLayout = Utils.findRequiredViewAsType(source, R.id.my_account_name_layout, "field 'myAccountNameLayout'", LinearLayout.class);
    target.myAccountName = Utils.findRequiredViewAsType(source, R.id.my_account_name, "field 'myAccountName'", TextView.class);
    target.mySafetyOfficerLayout = Utils.findRequiredViewAsType(source, R.id.my_safety_officer_layout, "field 'mySafetyOfficerLayout'", LinearLayout.class);
    target.mySafetyOfficer = Utils.findRequiredViewAsType(source, R.id.my_safety_officer, "field 'mySafetyOfficer'", TextView.class);
    target.goToLoanData = Utils.findRequiredViewAsType(source, R.id.go_to_loan_data, "field 'goToLoanData'", TextView.class);
    target.goToInsureData = Utils.findRequiredViewAsType(source, R.id.go_to_insure_data, "field 'goToInsureData'", TextView.class);
    target.goToServiceData = Utils.findRequiredViewAsType(source, R.id.go_to_service_data, "field 'goToServiceData'", TextView.class);
    target.goToIntroduceData = Utils.findRequiredViewAsType(source, R.id.go_to_introduce_data, "field 'goToIntroduceData'", TextView.class);
    target.goToInviteFriends = Utils.findRequiredViewAsType(source, R.id.go_to_invite_friends, "field 'goToInviteFriends'", TextView.class);
    target.goToRewardData = Utils.findRequiredViewAsType(source, R.id.go_to_reward_data, "field 'goToRewardData'", TextView.class);
    target.goToMyCoupons = Utils.findRequiredViewAsType(source, R.id.go_to_my_coupons, "field 'goToMyCoupons'", TextView.class);
    target.goToPayCenterOrder = Utils.findRequiredViewAsType(source, R.id.go_to_pay_center_order, "field 'goToPayCenterOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and all the clearing work on the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws, so callers must make sure they unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the fragment object itself lives on.
    // The fragment must not use these fields again until a new binding is made.
    target.myHeadImage = null;
    target.headLayout = null;
    target.myPhone = null;
    target.myCertificationState = null;
    target.goToOrderLayout = null;
    target.myManagerNameLayout = null;
    target.myMoney = null;
    target.goToSetting = null;
    target.walletGridView = null;
    target.myManagerName = null;
    target.myAccountNameLayout = null;
    target.myAccountName = null;
    target.mySafetyOfficerLayout = null;
    target.mySafetyOfficer = null;
    target.goToLoanData = null;
    target.goToInsureData = null;
    target.goToServiceData = null;
    target.goToIntroduceData = null;
    target.goToInviteFriends = null;
    target.goToRewardData = null;
    target.goToMyCoupons = null;
    target.goToPayCenterOrder = null;

    // This is cleared only after every field, so the guard above now rejects any later call.
    this.target = null;
  }
}
