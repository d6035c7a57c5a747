/*
 * Binds the eighteen detail views of a ZsInsureDetailActivity (TextViews, two ImageViews and a
 * LinearLayout) to its fields and clears them later. The constructor must run first; unbind nulls
 * the same eighteen fields and may be called only once.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Generic over T so a subclass of the activity can be bound by this same class.
 */
public class ZsInsureDetailActivity_ViewBinding<T extends ZsInsureDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. The guard in unbind reads it to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every id is required, so a missing view or one of another type
   * throws before the activity can use any field.
   */
  @UiThread
  public ZsInsureDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. The quoted field name appears in the
    // exception if the layout does not match.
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
    // The two image fields and the number row are the views whose visibility updateView switches
    // by policy status.
    target.insureDetailPiccImage = Utils.findRequiredViewAsType(source, R.id.insure_detail_picc_image, "field 'insureDetailPiccImage'", ImageView.class);
    target.insureDetailNumberLayout = Utils.findRequiredViewAsType(source, R.id.insure_detail_number_layout, "field 'insureDetailNumberLayout'", LinearLayout.class);
    target.insureDetailHasInsure = Utils.findRequiredViewAsType(source, R.id.insure_detail_has_insure, "field 'insureDetailHasInsure'", ImageView.class);
    target.insureDetailCompany = Utils.findRequiredViewAsType(source, R.id.insure_detail_company, "field 'insureDetailCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the check and every assignment act on one instance.
    T target = this.target;
    // A second unbind reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.insureDetailCompany = null;

    // Dropping the activity reference lets it be collected and makes later unbind calls fail here.
    this.target = null;
  }
}
