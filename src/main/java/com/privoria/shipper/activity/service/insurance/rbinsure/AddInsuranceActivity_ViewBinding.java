/*
 * Connects AddInsuranceActivity's fields to views in a layout. The constructor keeps the target
 * and assigns each field the view found under its id, checked for the expected type; unbind nulls
 * the same fields and drops the target. The assignments write the target's fields directly from
 * this class, so those fields cannot be private. The type parameter lets the same binding serve
 * subclasses of the activity.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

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
 * Binds the 14 views of AddInsuranceActivity; each lookup throws if the layout lacks the id or
 * holds another view type.
 */
public class AddInsuranceActivity_ViewBinding<T extends AddInsuranceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Marked for the main thread, where views must be touched.
   */
  @UiThread
  public AddInsuranceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is missing or the view
    // has another type.
    target.insuranceCommonAddress = Utils.findRequiredViewAsType(source, R.id.insurance_common_address, "field 'insuranceCommonAddress'", TextView.class);
    target.insuranceGoodsName = Utils.findRequiredViewAsType(source, R.id.insurance_goods_name, "field 'insuranceGoodsName'", EditText.class);
    target.insuranceGoodsWeight = Utils.findRequiredViewAsType(source, R.id.insurance_goods_weight, "field 'insuranceGoodsWeight'", EditText.class);
    target.insuranceGoodsUnit = Utils.findRequiredViewAsType(source, R.id.insurance_goods_unit, "field 'insuranceGoodsUnit'", TextView.class);
    target.insuranceGoodsType = Utils.findRequiredViewAsType(source, R.id.insurance_goods_type, "field 'insuranceGoodsType'", TextView.class);
    target.insuranceTransportMoney = Utils.findRequiredViewAsType(source, R.id.insurance_transport_money, "field 'insuranceTransportMoney'", EditText.class);
    target.insuranceTransportTime = Utils.findRequiredViewAsType(source, R.id.insurance_transport_time, "field 'insuranceTransportTime'", TextView.class);
    target.insuranceStartArea = Utils.findRequiredViewAsType(source, R.id.insurance_start_area, "field 'insuranceStartArea'", EditText.class);
    target.insuranceEndArea = Utils.findRequiredViewAsType(source, R.id.insurance_end_area, "field 'insuranceEndArea'", EditText.class);
    target.insuranceNextButton = Utils.findRequiredViewAsType(source, R.id.insurance_next_button, "field 'insuranceNextButton'", Button.class);
    // Several rows are bound as LinearLayout rather than as a general View, so the layout must
    // declare them as LinearLayout or a subclass of it.
    target.insuranceTransportTimeLayout = Utils.findRequiredViewAsType(source, R.id.insurance_transport_time_layout, "field 'insuranceTransportTimeLayout'", LinearLayout.class);
    target.insuranceGoodsList = Utils.findRequiredViewAsType(source, R.id.insurance_goods_list, "field 'insuranceGoodsList'", LinearLayout.class);
    target.insuranceProtocol = Utils.findRequiredViewAsType(source, R.id.insurance_protocol, "field 'insuranceProtocol'", LinearLayout.class);
    target.insuranceGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.insurance_goods_type_layout, "field 'insuranceGoodsTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the views be collected while the activity object may still be
    // alive; each field bound in the constructor must also be cleared here.
    target.insuranceCommonAddress = null;
    target.insuranceGoodsName = null;
    target.insuranceGoodsWeight = null;
    target.insuranceGoodsUnit = null;
    target.insuranceGoodsType = null;
    target.insuranceTransportMoney = null;
    target.insuranceTransportTime = null;
    target.insuranceStartArea = null;
    target.insuranceEndArea = null;
    target.insuranceNextButton = null;
    target.insuranceTransportTimeLayout = null;
    target.insuranceGoodsList = null;
    target.insuranceProtocol = null;
    target.insuranceGoodsTypeLayout = null;

    // Dropping the target is what makes the next unbind throw.
    this.target = null;
  }
}
