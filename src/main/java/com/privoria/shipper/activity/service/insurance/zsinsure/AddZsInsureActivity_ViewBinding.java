/*
 * Binds the input and display views of an AddZsInsureActivity to its fields and clears them again,
 * using Butter Knife's Unbinder contract. The constructor looks up twenty views in the source
 * hierarchy by resource id and stores each one, cast to the declared widget type, in a field of
 * the target. unbind() nulls the same twenty fields and drops the target. The calls must run as
 * construct, then unbind exactly once, because a second unbind throws.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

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
 * The type bound T lets a subclass of the activity reuse this binding, since all assignments go
 * through fields it inherits.
 */
public class AddZsInsureActivity_ViewBinding<T extends AddZsInsureActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null. A null value is the only sign that
   * unbinding has already happened.
   */
  protected T target;

  @UiThread
  public AddZsInsureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted field description names the field in that error, which makes a mismatched
    // layout easy to trace.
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

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local once, so the null check and the assignments below all act on
    // the same instance.
    T target = this.target;
    // Calling unbind twice ends here with an exception, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Dropping the reference lets the activity be collected and arms the guard against a repeated
    // unbind.
    this.target = null;
  }
}
