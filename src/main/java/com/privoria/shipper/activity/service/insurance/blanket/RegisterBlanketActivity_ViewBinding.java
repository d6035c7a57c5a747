/*
 * Binds the fourteen form views of RegisterBlanketActivity's layout (text inputs, labels, two row
 * layouts and the submit button) to the activity's fields by resource id, and clears them again on
 * unbind. The source view must contain every id, since each required lookup fails when a view is
 * missing or has another type.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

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

public class RegisterBlanketActivity_ViewBinding<T extends RegisterBlanketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterBlanketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call pairs a resource id with the field named in its description string, which appears
    // in the error text if that lookup fails.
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
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views once they are no longer
    // bound.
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

    // Clearing target marks this binding as spent, which the check at the start of unbind relies
    // on.
    this.target = null;
  }
}
