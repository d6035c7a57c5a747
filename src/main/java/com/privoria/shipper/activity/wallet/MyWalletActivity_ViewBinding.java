/*
 * Attaches a MyWalletActivity to the views of its layout and later detaches them. The constructor
 * looks up each view by resource id inside the given root view and stores it in the matching field
 * of the target. unbind sets those same fields back to null and forgets the target. One binding
 * should be built on the UI thread per layout, and unbind may succeed only once.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Kept only so unbind can reach the fields it must clear. It becomes null after unbind, and that
   * null is what marks a repeated unbind.
   */
  protected T target;

  @UiThread
  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted text names the field in that error, so a layout that lacks any
    // of these ids fails here at bind time.
    target.walletAccountRemain = Utils.findRequiredViewAsType(source, R.id.wallet_account_remain, "field 'walletAccountRemain'", TextView.class);
    target.walletRecharge = Utils.findRequiredViewAsType(source, R.id.wallet_recharge, "field 'walletRecharge'", LinearLayout.class);
    target.walletWithdraw = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw, "field 'walletWithdraw'", LinearLayout.class);
    target.walletTransfer = Utils.findRequiredViewAsType(source, R.id.wallet_transfer, "field 'walletTransfer'", LinearLayout.class);
    target.walletBank = Utils.findRequiredViewAsType(source, R.id.wallet_bank, "field 'walletBank'", LinearLayout.class);
    target.walletHonestRemain = Utils.findRequiredViewAsType(source, R.id.wallet_honest_remain, "field 'walletHonestRemain'", TextView.class);
    target.walletPayHonest = Utils.findRequiredViewAsType(source, R.id.wallet_pay_honest, "field 'walletPayHonest'", LinearLayout.class);
    target.walletUnfreeze = Utils.findRequiredViewAsType(source, R.id.wallet_unfreeze, "field 'walletUnfreeze'", LinearLayout.class);
    // The coupon views form two parallel groups, sent and received, each with total, used and
    // unused counts and its own layout.
    target.walletCouponSendAllNum = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_send_all_num, "field 'walletCouponSendAllNum'", TextView.class);
    target.walletCouponSendUsed = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_send_used, "field 'walletCouponSendUsed'", TextView.class);
    target.walletCouponSendUnused = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_send_unused, "field 'walletCouponSendUnused'", TextView.class);
    target.couponSendLayout = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_send_layout, "field 'couponSendLayout'", LinearLayout.class);
    target.walletCouponReceiveAllNum = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_receive_all_num, "field 'walletCouponReceiveAllNum'", TextView.class);
    target.walletCouponReceiveUsed = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_receive_used, "field 'walletCouponReceiveUsed'", TextView.class);
    target.walletCouponReceiveUnused = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_receive_unused, "field 'walletCouponReceiveUnused'", TextView.class);
    target.couponReceiveLayout = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_receive_layout, "field 'couponReceiveLayout'", LinearLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.wallet_coupon_layout, "field 'couponLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local means the null check and every clear below act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views are not
    // held past unbind.
    target.walletAccountRemain = null;
    target.walletRecharge = null;
    target.walletWithdraw = null;
    target.walletTransfer = null;
    target.walletBank = null;
    target.walletHonestRemain = null;
    target.walletPayHonest = null;
    target.walletUnfreeze = null;
    target.walletCouponSendAllNum = null;
    target.walletCouponSendUsed = null;
    target.walletCouponSendUnused = null;
    target.couponSendLayout = null;
    target.walletCouponReceiveAllNum = null;
    target.walletCouponReceiveUsed = null;
    target.walletCouponReceiveUnused = null;
    target.couponReceiveLayout = null;
    target.couponLayout = null;

    // Cleared last, after all fields, so that any later unbind call hits the IllegalStateException
    // above.
    this.target = null;
  }
}
