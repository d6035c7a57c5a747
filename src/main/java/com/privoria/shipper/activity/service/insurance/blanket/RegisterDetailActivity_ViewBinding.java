/*
 * Connects the activity's TextView fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id in the given root view and stores the typed
 * view into the matching target field; unbind nulls those same fields and the stored target. The
 * two calls must come in that order, and unbind may run only once, since a second call finds no
 * target and throws.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class RegisterDetailActivity_ViewBinding<T extends RegisterDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field from its description
   * string, when an id is missing from source or the view is not a TextView, so a layout change
   * that drops or retypes one of these thirteen views fails here rather than later.
   */
  @UiThread
  public RegisterDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.registerDetailUsername = Utils.findRequiredViewAsType(source, R.id.register_detail_username, "field 'registerDetailUsername'", TextView.class);
    target.registerDetailBenefitMan = Utils.findRequiredViewAsType(source, R.id.register_detail_benefit_man, "field 'registerDetailBenefitMan'", TextView.class);
    target.registerGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_goods_value, "field 'registerGoodsValue'", TextView.class);
    target.registerDetailCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_detail_carry_money, "field 'registerDetailCarryMoney'", TextView.class);
    target.registerDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.register_detail_goods_name, "field 'registerDetailGoodsName'", TextView.class);
    target.registerDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.register_detail_goods_type, "field 'registerDetailGoodsType'", TextView.class);
    target.registerDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.register_detail_goods_weight, "field 'registerDetailGoodsWeight'", TextView.class);
    target.registerDetailGoodsUnit = Utils.findRequiredViewAsType(source, R.id.register_detail_goods_unit, "field 'registerDetailGoodsUnit'", TextView.class);
    target.registerDetailCarryDate = Utils.findRequiredViewAsType(source, R.id.register_detail_carry_date, "field 'registerDetailCarryDate'", TextView.class);
    target.registerDetailStartArea = Utils.findRequiredViewAsType(source, R.id.register_detail_start_area, "field 'registerDetailStartArea'", TextView.class);
    target.registerDetailEndArea = Utils.findRequiredViewAsType(source, R.id.register_detail_end_area, "field 'registerDetailEndArea'", TextView.class);
    target.registerDetailCarrier = Utils.findRequiredViewAsType(source, R.id.register_detail_carrier, "field 'registerDetailCarrier'", TextView.class);
    target.registerInsureCompany = Utils.findRequiredViewAsType(source, R.id.register_insure_company, "field 'registerInsureCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here so the activity no longer holds the views;
    // a field added to one list must be added to the other.
    target.registerDetailUsername = null;
    target.registerDetailBenefitMan = null;
    target.registerGoodsValue = null;
    target.registerDetailCarryMoney = null;
    target.registerDetailGoodsName = null;
    target.registerDetailGoodsType = null;
    target.registerDetailGoodsWeight = null;
    target.registerDetailGoodsUnit = null;
    target.registerDetailCarryDate = null;
    target.registerDetailStartArea = null;
    target.registerDetailEndArea = null;
    target.registerDetailCarrier = null;
    target.registerInsureCompany = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
