/*
 * Binds the views of a PlaceTheOrderActivity2 layout into the activity's fields, then clears them
 * on unbind. The constructor fills fields in a fixed order from the root view; unbind nulls them
 * all and marks the binding cleared by nulling target, which makes any second unbind throw.
 */
package com.privoria.shipper.activity.deal;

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
 * Fields written here must be non-private in PlaceTheOrderActivity2, since this class assigns them
 * directly.
 */
public class PlaceTheOrderActivity2_ViewBinding<T extends PlaceTheOrderActivity2> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. A lookup that fails on a missing id or wrong class throws and
   * leaves earlier fields set and later ones untouched. Price, advance and oil inputs are
   * EditText, while sum and pay amounts are TextView, so only the former accept typing.
   */
  @UiThread
  public PlaceTheOrderActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.placeOrderTransPrice = Utils.findRequiredViewAsType(source, R.id.place_order_trans_price, "field 'placeOrderTransPrice'", EditText.class);
    target.placeOrderCarryPrice = Utils.findRequiredViewAsType(source, R.id.place_order_carry_price, "field 'placeOrderCarryPrice'", EditText.class);
    target.placeOrderOtherPrice = Utils.findRequiredViewAsType(source, R.id.place_order_other_price, "field 'placeOrderOtherPrice'", EditText.class);
    target.placeOrderSumMoney = Utils.findRequiredViewAsType(source, R.id.place_order_sum_money, "field 'placeOrderSumMoney'", TextView.class);
    target.placeOrderCalculateType = Utils.findRequiredViewAsType(source, R.id.place_order_calculate_type, "field 'placeOrderCalculateType'", TextView.class);
    // The memo is a TextView in this layout. The PlaceTheOrderActivity binding reads the same id
    // name as an EditText, so each layout must match its own binding.
    target.placeOrderMemo = Utils.findRequiredViewAsType(source, R.id.place_order_memo, "field 'placeOrderMemo'", TextView.class);
    target.placeOrderRemark = Utils.findRequiredViewAsType(source, R.id.place_order_remark, "field 'placeOrderRemark'", EditText.class);
    target.placeOrderAgreement = Utils.findRequiredViewAsType(source, R.id.place_order_agreement, "field 'placeOrderAgreement'", TextView.class);
    target.placeOrderSubmitOrder = Utils.findRequiredViewAsType(source, R.id.place_order_submit_order, "field 'placeOrderSubmitOrder'", Button.class);
    target.placeOrderCalculateLayout = Utils.findRequiredViewAsType(source, R.id.place_order_calculate_layout, "field 'placeOrderCalculateLayout'", LinearLayout.class);
    target.placeOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.place_order_pay_money, "field 'placeOrderPayMoney'", TextView.class);
    target.placeOrderAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.place_order_advance_money, "field 'placeOrderAdvanceMoney'", EditText.class);
    target.placeOrderOilMoney = Utils.findRequiredViewAsType(source, R.id.place_order_oil_money, "field 'placeOrderOilMoney'", EditText.class);
    target.placeOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.place_order_content_layout, "field 'placeOrderContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since the line at the end of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Must name the same fields as the constructor so that no view reference survives.
    target.placeOrderTransPrice = null;
    target.placeOrderCarryPrice = null;
    target.placeOrderOtherPrice = null;
    target.placeOrderSumMoney = null;
    target.placeOrderCalculateType = null;
    target.placeOrderMemo = null;
    target.placeOrderRemark = null;
    target.placeOrderAgreement = null;
    target.placeOrderSubmitOrder = null;
    target.placeOrderCalculateLayout = null;
    target.placeOrderPayMoney = null;
    target.placeOrderAdvanceMoney = null;
    target.placeOrderOilMoney = null;
    target.placeOrderContentLayout = null;

    // Set last, so the null check above fails on any later call.
    this.target = null;
  }
}
