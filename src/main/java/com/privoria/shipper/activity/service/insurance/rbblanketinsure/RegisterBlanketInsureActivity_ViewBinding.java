/*
 * Binds each annotated view field of the registration activity to the view with its id under a
 * given root, and clears those fields again later. The constructor must run before the activity
 * touches any of these fields. unbind nulls every field and then the target, so calling unbind a
 * second time throws instead of clearing twice.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class RegisterBlanketInsureActivity_ViewBinding<T extends RegisterBlanketInsureActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is the only record that the
   * bindings are gone.
   */
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails with the quoted field name when an id is
   * missing from the layout or its view has another type, so a layout change shows up here at bind
   * time.
   */
  @UiThread
  public RegisterBlanketInsureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", TextView.class);
    target.registerBenefitMan = Utils.findRequiredViewAsType(source, R.id.register_benefit_man, "field 'registerBenefitMan'", EditText.class);
    target.registerGoodsName = Utils.findRequiredViewAsType(source, R.id.register_goods_name, "field 'registerGoodsName'", EditText.class);
    target.registerGoodsType = Utils.findRequiredViewAsType(source, R.id.register_goods_type, "field 'registerGoodsType'", TextView.class);
    target.registerGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.register_goods_type_layout, "field 'registerGoodsTypeLayout'", LinearLayout.class);
    target.registerGoodsWeight = Utils.findRequiredViewAsType(source, R.id.register_goods_weight, "field 'registerGoodsWeight'", EditText.class);
    target.registerGoodsUnit = Utils.findRequiredViewAsType(source, R.id.register_goods_unit, "field 'registerGoodsUnit'", TextView.class);
    target.registerCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_carry_money, "field 'registerCarryMoney'", EditText.class);
    target.registerGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_goods_value, "field 'registerGoodsValue'", EditText.class);
    target.registerCarryTime = Utils.findRequiredViewAsType(source, R.id.register_carry_time, "field 'registerCarryTime'", TextView.class);
    target.registerCarryTimeLayout = Utils.findRequiredViewAsType(source, R.id.register_carry_time_layout, "field 'registerCarryTimeLayout'", LinearLayout.class);
    target.registerCarrier = Utils.findRequiredViewAsType(source, R.id.register_carrier, "field 'registerCarrier'", EditText.class);
    target.registerStartArea = Utils.findRequiredViewAsType(source, R.id.register_start_area, "field 'registerStartArea'", EditText.class);
    target.registerEndArea = Utils.findRequiredViewAsType(source, R.id.register_end_area, "field 'registerEndArea'", EditText.class);
    target.registerSubmitButton = Utils.findRequiredViewAsType(source, R.id.register_submit_button, "field 'registerSubmitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views of a layout that is being torn
    // down.
    target.registerUsername = null;
    target.registerBenefitMan = null;
    target.registerGoodsName = null;
    target.registerGoodsType = null;
    target.registerGoodsTypeLayout = null;
    target.registerGoodsWeight = null;
    target.registerGoodsUnit = null;
    target.registerCarryMoney = null;
    target.registerGoodsValue = null;
    target.registerCarryTime = null;
    target.registerCarryTimeLayout = null;
    target.registerCarrier = null;
    target.registerStartArea = null;
    target.registerEndArea = null;
    target.registerSubmitButton = null;

    // Dropping the reference lets the activity be collected and makes the check above reject any
    // later call.
    this.target = null;
  }
}
