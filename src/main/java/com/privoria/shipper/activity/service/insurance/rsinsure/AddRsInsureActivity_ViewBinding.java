/*
 * Links the views of the insurance form layout to the matching fields of the activity, using
 * ButterKnife's Unbinder contract. The constructor finds each view by id under source and stores
 * it on the target. unbind later sets those same fields to null and drops the target, so it can
 * run only once for each binding.
 */
package com.privoria.shipper.activity.service.insurance.rsinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * T is bounded by the activity type, so one binding also fills the same fields on any subclass of
 * that activity.
 */
public class AddRsInsureActivity_ViewBinding<T extends AddRsInsureActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null is the marker that makes a
   * second unbind call throw.
   */
  protected T target;

  /**
   * Marked for the UI thread because it reads the view tree that source belongs to.
   */
  @UiThread
  public AddRsInsureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches under source by id and casts the view to the given widget class. The
    // quoted text names the field in the exception thrown when the view is missing or of another
    // type, so a layout without any one of these ids fails here at once and does not leave a null
    // field for later code.
    target.zsProductName = Utils.findRequiredViewAsType(source, R.id.zs_product_name, "field 'zsProductName'", TextView.class);
    target.zsInsureSaveButton = Utils.findRequiredViewAsType(source, R.id.zs_insure_save_button, "field 'zsInsureSaveButton'", Button.class);
    target.zsInsureSubmitButton = Utils.findRequiredViewAsType(source, R.id.zs_insure_submit_button, "field 'zsInsureSubmitButton'", Button.class);
    target.zsInsuredPerson = Utils.findRequiredViewAsType(source, R.id.zs_insured_person, "field 'zsInsuredPerson'", EditText.class);
    target.zsInsureGoodsName = Utils.findRequiredViewAsType(source, R.id.zs_insure_goods_name, "field 'zsInsureGoodsName'", EditText.class);
    target.zsInsureGoodsType = Utils.findRequiredViewAsType(source, R.id.zs_insure_goods_type, "field 'zsInsureGoodsType'", TextView.class);
    target.zsInsureGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.zs_insure_goods_type_layout, "field 'zsInsureGoodsTypeLayout'", LinearLayout.class);
    target.zsInsureGoodsWeight = Utils.findRequiredViewAsType(source, R.id.zs_insure_goods_weight, "field 'zsInsureGoodsWeight'", EditText.class);
    target.zsInsureGoodsUnit = Utils.findRequiredViewAsType(source, R.id.zs_insure_goods_unit, "field 'zsInsureGoodsUnit'", TextView.class);
    target.zsInsureCarNumber = Utils.findRequiredViewAsType(source, R.id.zs_insure_car_number, "field 'zsInsureCarNumber'", EditText.class);
    target.zsInsureStartArea = Utils.findRequiredViewAsType(source, R.id.zs_insure_start_area, "field 'zsInsureStartArea'", EditText.class);
    target.zsInsureEndArea = Utils.findRequiredViewAsType(source, R.id.zs_insure_end_area, "field 'zsInsureEndArea'", EditText.class);
    target.zsInsureCarryMoney = Utils.findRequiredViewAsType(source, R.id.zs_insure_carry_money, "field 'zsInsureCarryMoney'", EditText.class);
    target.zsInsureMoney = Utils.findRequiredViewAsType(source, R.id.zs_insure_money, "field 'zsInsureMoney'", EditText.class);
    target.zsInsureFee = Utils.findRequiredViewAsType(source, R.id.zs_insure_fee, "field 'zsInsureFee'", TextView.class);
    target.zsInsurePhone = Utils.findRequiredViewAsType(source, R.id.zs_insure_phone, "field 'zsInsurePhone'", EditText.class);
    target.zsInsureProtocol = Utils.findRequiredViewAsType(source, R.id.zs_insure_protocol, "field 'zsInsureProtocol'", TextView.class);
    target.zsInsureCarryTime = Utils.findRequiredViewAsType(source, R.id.zs_insure_carry_time, "field 'zsInsureCarryTime'", TextView.class);
    target.zsInsureCarryTimeLayout = Utils.findRequiredViewAsType(source, R.id.zs_insure_carry_time_layout, "field 'zsInsureCarryTimeLayout'", LinearLayout.class);
    target.zsInsureCheckBox = Utils.findRequiredViewAsType(source, R.id.zs_insure_check_box, "field 'zsInsureCheckBox'", CheckBox.class);
  }

  /**
   * CallSuper makes any overriding unbind call this one, so the twenty fields below are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Runs before any field is touched, so a repeated call fails without changing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the activity stop holding the old view tree once the views are
    // gone.
    target.zsProductName = null;
    target.zsInsureSaveButton = null;
    target.zsInsureSubmitButton = null;
    target.zsInsuredPerson = null;
    target.zsInsureGoodsName = null;
    target.zsInsureGoodsType = null;
    target.zsInsureGoodsTypeLayout = null;
    target.zsInsureGoodsWeight = null;
    target.zsInsureGoodsUnit = null;
    target.zsInsureCarNumber = null;
    target.zsInsureStartArea = null;
    target.zsInsureEndArea = null;
    target.zsInsureCarryMoney = null;
    target.zsInsureMoney = null;
    target.zsInsureFee = null;
    target.zsInsurePhone = null;
    target.zsInsureProtocol = null;
    target.zsInsureCarryTime = null;
    target.zsInsureCarryTimeLayout = null;
    target.zsInsureCheckBox = null;

    // Cleared last, after every field is released, so a later unbind call reaches the check above.
    this.target = null;
  }
}
