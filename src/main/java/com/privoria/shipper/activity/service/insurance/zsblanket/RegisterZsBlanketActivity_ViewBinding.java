/*
 * Binds the sixteen views of RegisterZsBlanketActivity by looking each one up by resource id in
 * the given source view and assigning it to the matching field of the target. The constructor must
 * run on the UI thread before the activity's listeners are set up, since those listeners
 * dereference these fields. unbind nulls every field and drops the target, so a second call
 * throws.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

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

/**
 * The type bound on T lets subclasses of RegisterZsBlanketActivity have their inherited fields
 * filled the same way.
 */
public class RegisterZsBlanketActivity_ViewBinding<T extends RegisterZsBlanketActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null afterwards is the already-cleared marker.
   */
  protected T target;

  @UiThread
  public RegisterZsBlanketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of another class makes findRequiredViewAsType throw an
    // IllegalStateException that names the quoted field, so layout mismatches surface at bind
    // time.
    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", TextView.class);
    target.registerBenefitMan = Utils.findRequiredViewAsType(source, R.id.register_benefit_man, "field 'registerBenefitMan'", EditText.class);
    target.registerGoodsName = Utils.findRequiredViewAsType(source, R.id.register_goods_name, "field 'registerGoodsName'", EditText.class);
    target.registerGoodsType = Utils.findRequiredViewAsType(source, R.id.register_goods_type, "field 'registerGoodsType'", TextView.class);
    target.registerGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.register_goods_type_layout, "field 'registerGoodsTypeLayout'", LinearLayout.class);
    target.registerGoodsWeight = Utils.findRequiredViewAsType(source, R.id.register_goods_weight, "field 'registerGoodsWeight'", EditText.class);
    target.registerGoodsUnit = Utils.findRequiredViewAsType(source, R.id.register_goods_unit, "field 'registerGoodsUnit'", TextView.class);
    target.registerGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_goods_value, "field 'registerGoodsValue'", EditText.class);
    target.registerCarryTime = Utils.findRequiredViewAsType(source, R.id.register_carry_time, "field 'registerCarryTime'", TextView.class);
    target.registerCarryTimeLayout = Utils.findRequiredViewAsType(source, R.id.register_carry_time_layout, "field 'registerCarryTimeLayout'", LinearLayout.class);
    target.registerCarrier = Utils.findRequiredViewAsType(source, R.id.register_carrier, "field 'registerCarrier'", EditText.class);
    target.openBillStar2 = Utils.findRequiredViewAsType(source, R.id.open_bill_star2, "field 'openBillStar2'", TextView.class);
    target.registerStartArea = Utils.findRequiredViewAsType(source, R.id.register_start_area, "field 'registerStartArea'", EditText.class);
    target.registerEndArea = Utils.findRequiredViewAsType(source, R.id.register_end_area, "field 'registerEndArea'", EditText.class);
    target.registerSubmitButton = Utils.findRequiredViewAsType(source, R.id.register_submit_button, "field 'registerSubmitButton'", Button.class);
    target.registerCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_carry_money, "field 'registerCarryMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding; later use of any
    // of them in the activity throws NullPointerException.
    target.registerUsername = null;
    target.registerBenefitMan = null;
    target.registerGoodsName = null;
    target.registerGoodsType = null;
    target.registerGoodsTypeLayout = null;
    target.registerGoodsWeight = null;
    target.registerGoodsUnit = null;
    target.registerGoodsValue = null;
    target.registerCarryTime = null;
    target.registerCarryTimeLayout = null;
    target.registerCarrier = null;
    target.openBillStar2 = null;
    target.registerStartArea = null;
    target.registerEndArea = null;
    target.registerSubmitButton = null;
    target.registerCarryMoney = null;

    // Cleared last so the null check above catches repeated calls.
    this.target = null;
  }
}
