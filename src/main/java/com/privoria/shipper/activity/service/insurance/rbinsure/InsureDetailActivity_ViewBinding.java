/*
 * Connects the insurance detail screen to its layout. The constructor finds 17 views by ID inside
 * the given root, casts each to its widget type and writes it into the matching field of the
 * detail activity. unbind sets those 17 fields back to null and forgets the activity. The
 * constructor must come first and unbind may run once; a second call throws IllegalStateException.
 * The field lists in both methods must stay identical so that every bound view is also released.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsureDetailActivity_ViewBinding<T extends InsureDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the signal unbind uses to reject a
   * repeat call.
   */
  protected T target;

  /**
   * Must run on the UI thread once the detail layout is inflated under source. A missing ID or a
   * view of another class fails at once with an exception naming the field, rather than leaving a
   * null for updateView to reach.
   */
  @UiThread
  public InsureDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.insureDetailNumber = Utils.findRequiredViewAsType(source, R.id.insure_detail_number, "field 'insureDetailNumber'", TextView.class);
    target.insureDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.insure_detail_order_number, "field 'insureDetailOrderNumber'", TextView.class);
    target.insureDetailPolicyHolder = Utils.findRequiredViewAsType(source, R.id.insure_detail_policy_holder, "field 'insureDetailPolicyHolder'", TextView.class);
    target.insureDetailBenefitMan = Utils.findRequiredViewAsType(source, R.id.insure_detail_benefit_man, "field 'insureDetailBenefitMan'", TextView.class);
    target.insureDetailAmount = Utils.findRequiredViewAsType(source, R.id.insure_detail_amount, "field 'insureDetailAmount'", TextView.class);
    target.insureDetailFee = Utils.findRequiredViewAsType(source, R.id.insure_detail_fee, "field 'insureDetailFee'", TextView.class);
    target.insureDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.insure_detail_goods_name, "field 'insureDetailGoodsName'", TextView.class);
    target.insureDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.insure_detail_goods_type, "field 'insureDetailGoodsType'", TextView.class);
    target.insureDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.insure_detail_goods_weight, "field 'insureDetailGoodsWeight'", TextView.class);
    target.insureDetailCarryMoney = Utils.findRequiredViewAsType(source, R.id.insure_detail_carry_money, "field 'insureDetailCarryMoney'", TextView.class);
    target.insureDetailCarryDate = Utils.findRequiredViewAsType(source, R.id.insure_detail_carry_date, "field 'insureDetailCarryDate'", TextView.class);
    target.insureDetailStartArea = Utils.findRequiredViewAsType(source, R.id.insure_detail_start_area, "field 'insureDetailStartArea'", TextView.class);
    target.insureDetailEndArea = Utils.findRequiredViewAsType(source, R.id.insure_detail_end_area, "field 'insureDetailEndArea'", TextView.class);
    target.insureDetailCarrier = Utils.findRequiredViewAsType(source, R.id.insure_detail_carrier, "field 'insureDetailCarrier'", TextView.class);
    // The two images and the number layout are bound as their exact types so the detail screen can
    // switch their visibility by status.
    target.insureDetailPiccImage = Utils.findRequiredViewAsType(source, R.id.insure_detail_picc_image, "field 'insureDetailPiccImage'", ImageView.class);
    target.insureDetailNumberLayout = Utils.findRequiredViewAsType(source, R.id.insure_detail_number_layout, "field 'insureDetailNumberLayout'", LinearLayout.class);
    target.insureDetailHasInsure = Utils.findRequiredViewAsType(source, R.id.insure_detail_has_insure, "field 'insureDetailHasInsure'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the views be collected after the activity is destroyed,
    // even if this binding object is still held.
    target.insureDetailNumber = null;
    target.insureDetailOrderNumber = null;
    target.insureDetailPolicyHolder = null;
    target.insureDetailBenefitMan = null;
    target.insureDetailAmount = null;
    target.insureDetailFee = null;
    target.insureDetailGoodsName = null;
    target.insureDetailGoodsType = null;
    target.insureDetailGoodsWeight = null;
    target.insureDetailCarryMoney = null;
    target.insureDetailCarryDate = null;
    target.insureDetailStartArea = null;
    target.insureDetailEndArea = null;
    target.insureDetailCarrier = null;
    target.insureDetailPiccImage = null;
    target.insureDetailNumberLayout = null;
    target.insureDetailHasInsure = null;

    // Cleared last, so the check above treats any later call as a repeat.
    this.target = null;
  }
}
