/*
 * Binds the views of a PlaceTheOrderActivity layout into the activity's fields and clears them on
 * unbind. The constructor looks up each view under the root by id and casts it to the field's
 * class. unbind nulls the same set of fields and then nulls target, so one binding can be cleared
 * exactly once.
 */
package com.privoria.shipper.activity.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * The fields must be non-private in PlaceTheOrderActivity so this class can write them; T also
 * admits subclasses.
 */
public class PlaceTheOrderActivity_ViewBinding<T extends PlaceTheOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Lookups go in order; a missing id or a class mismatch throws and
   * leaves fields before the failing line set and the rest untouched.
   */
  @UiThread
  public PlaceTheOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.placeOrderSource = Utils.findRequiredViewAsType(source, R.id.place_order_source, "field 'placeOrderSource'", TextView.class);
    target.placeOrderHostUser = Utils.findRequiredViewAsType(source, R.id.place_order_host_user, "field 'placeOrderHostUser'", TextView.class);
    // The recipient user is an EditText while the host user is a TextView, so only the recipient
    // can be typed in directly.
    target.placeOrderRendUser = Utils.findRequiredViewAsType(source, R.id.place_order_rend_user, "field 'placeOrderRendUser'", EditText.class);
    target.placeOrderRenderType = Utils.findRequiredViewAsType(source, R.id.place_order_render_type, "field 'placeOrderRenderType'", TextView.class);
    target.placeOrderStartArea = Utils.findRequiredViewAsType(source, R.id.place_order_start_area, "field 'placeOrderStartArea'", TextView.class);
    target.placeOrderEndArea = Utils.findRequiredViewAsType(source, R.id.place_order_end_area, "field 'placeOrderEndArea'", TextView.class);
    target.placeOrderDate = Utils.findRequiredViewAsType(source, R.id.place_order_date, "field 'placeOrderDate'", TextView.class);
    target.placeOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.place_order_goods_name, "field 'placeOrderGoodsName'", EditText.class);
    target.placeOrderGoodsType = Utils.findRequiredViewAsType(source, R.id.place_order_goods_type, "field 'placeOrderGoodsType'", TextView.class);
    target.placeOrderGoodsWeight = Utils.findRequiredViewAsType(source, R.id.place_order_goods_weight, "field 'placeOrderGoodsWeight'", EditText.class);
    target.placeOrderGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.place_order_goods_weight_unit, "field 'placeOrderGoodsWeightUnit'", TextView.class);
    target.placeOrderCalculateType = Utils.findRequiredViewAsType(source, R.id.place_order_calculate_type, "field 'placeOrderCalculateType'", TextView.class);
    target.placeOrderTransPrice = Utils.findRequiredViewAsType(source, R.id.place_order_trans_price, "field 'placeOrderTransPrice'", EditText.class);
    target.placeOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.place_order_goods_price, "field 'placeOrderGoodsPrice'", EditText.class);
    target.placeOrderSubmitButton = Utils.findRequiredViewAsType(source, R.id.place_order_submit_button, "field 'placeOrderSubmitButton'", Button.class);
    // Unlike the second order screen, the memo here is an EditText.
    target.placeOrderMemo = Utils.findRequiredViewAsType(source, R.id.place_order_memo, "field 'placeOrderMemo'", EditText.class);
    // Despite its name, this field is looked up as a TextView, so the view under
    // place_order_agree_layout must be a TextView or a subclass of it.
    target.placeOrderAgreeLayout = Utils.findRequiredViewAsType(source, R.id.place_order_agree_layout, "field 'placeOrderAgreeLayout'", TextView.class);
    // The checkbox is the only CheckBox bound in this file and is looked up under
    // place_order_checkbox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.place_order_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target becomes null only at the end of a completed
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.placeOrderSource = null;
    target.placeOrderHostUser = null;
    target.placeOrderRendUser = null;
    target.placeOrderRenderType = null;
    target.placeOrderStartArea = null;
    target.placeOrderEndArea = null;
    target.placeOrderDate = null;
    target.placeOrderGoodsName = null;
    target.placeOrderGoodsType = null;
    target.placeOrderGoodsWeight = null;
    target.placeOrderGoodsWeightUnit = null;
    target.placeOrderCalculateType = null;
    target.placeOrderTransPrice = null;
    target.placeOrderGoodsPrice = null;
    target.placeOrderSubmitButton = null;
    target.placeOrderMemo = null;
    target.placeOrderAgreeLayout = null;
    target.checkBox = null;

    // Cleared after the fields so the guard stays effective and the binding no longer holds the
    // activity.
    this.target = null;
  }
}
