/*
 * Connects the fifteen TextView fields of an OrderDetailActivity to views found under a source
 * view, and later clears them. The constructor looks up each view by id and writes it into the
 * matching field of the target. unbind nulls those same fields and drops the target, so the
 * constructor must run first and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.privoria.shipper.activity.deal.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here is how unbind tells that the bindings are already
   * cleared.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description goes into the exception ButterKnife raises when the id is not
    // found under source or the view is not a TextView, so a layout change fails at bind time and
    // names the field.
    target.orderDetailIdNum = Utils.findRequiredViewAsType(source, R.id.order_detail_id_num, "field 'orderDetailIdNum'", TextView.class);
    target.orderDetailType = Utils.findRequiredViewAsType(source, R.id.order_detail_type, "field 'orderDetailType'", TextView.class);
    target.orderDetailDate = Utils.findRequiredViewAsType(source, R.id.order_detail_date, "field 'orderDetailDate'", TextView.class);
    target.orderDetailHostName = Utils.findRequiredViewAsType(source, R.id.order_detail_host_name, "field 'orderDetailHostName'", TextView.class);
    target.orderDetailRenderName = Utils.findRequiredViewAsType(source, R.id.order_detail_render_name, "field 'orderDetailRenderName'", TextView.class);
    target.orderDetailStartArea = Utils.findRequiredViewAsType(source, R.id.order_detail_start_area, "field 'orderDetailStartArea'", TextView.class);
    target.orderDetailEndArea = Utils.findRequiredViewAsType(source, R.id.order_detail_end_area, "field 'orderDetailEndArea'", TextView.class);
    target.orderDetailCarryDate = Utils.findRequiredViewAsType(source, R.id.order_detail_carry_date, "field 'orderDetailCarryDate'", TextView.class);
    target.orderDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_name, "field 'orderDetailGoodsName'", TextView.class);
    target.orderDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_type, "field 'orderDetailGoodsType'", TextView.class);
    target.orderDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_weight, "field 'orderDetailGoodsWeight'", TextView.class);
    target.orderDetailGoodsUnit = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_unit, "field 'orderDetailGoodsUnit'", TextView.class);
    target.orderDetailGoodsValue = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_value, "field 'orderDetailGoodsValue'", TextView.class);
    target.orderDetailTransPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_trans_price, "field 'orderDetailTransPrice'", TextView.class);
    target.orderDetailMemo = Utils.findRequiredViewAsType(source, R.id.order_detail_memo, "field 'orderDetailMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity stop holding its views once it is torn down; any
    // later access to these fields sees null.
    target.orderDetailIdNum = null;
    target.orderDetailType = null;
    target.orderDetailDate = null;
    target.orderDetailHostName = null;
    target.orderDetailRenderName = null;
    target.orderDetailStartArea = null;
    target.orderDetailEndArea = null;
    target.orderDetailCarryDate = null;
    target.orderDetailGoodsName = null;
    target.orderDetailGoodsType = null;
    target.orderDetailGoodsWeight = null;
    target.orderDetailGoodsUnit = null;
    target.orderDetailGoodsValue = null;
    target.orderDetailTransPrice = null;
    target.orderDetailMemo = null;

    // Clearing the target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
