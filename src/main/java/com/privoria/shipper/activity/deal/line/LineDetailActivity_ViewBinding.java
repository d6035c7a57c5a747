/*
 * Binds the views of the line detail screen into the fields of a LineDetailActivity, and later
 * clears them. The constructor looks up each view by resource id in the source view and casts it
 * to the field's type. Utils.findRequiredViewAsType throws, naming the field, when the id is
 * missing or the view has a different type, so one bad id stops the whole binding. unbind sets
 * every field back to null and forgets the target, so each binding can be cleared once; a second
 * call throws.
 */
package com.privoria.shipper.activity.deal.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privoria.shipper.R;

/**
 * The type parameter lets the same binding serve LineDetailActivity or any subclass of it, since
 * only the fields declared there are touched.
 */
public class LineDetailActivity_ViewBinding<T extends LineDetailActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread. The target's fields are written directly, so they must be visible to
   * this package and not private. The lookups run in declaration order, so the first missing view
   * is the one reported.
   */
  @UiThread
  public LineDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.lineTopImage = Utils.findRequiredViewAsType(source, R.id.line_top_image, "field 'lineTopImage'", ImageView.class);
    target.lineCompanyName = Utils.findRequiredViewAsType(source, R.id.line_company_name, "field 'lineCompanyName'", TextView.class);
    target.lineSee = Utils.findRequiredViewAsType(source, R.id.line_see, "field 'lineSee'", ImageView.class);
    target.lineServerType = Utils.findRequiredViewAsType(source, R.id.line_server_type, "field 'lineServerType'", TextView.class);
    target.lineReachMode = Utils.findRequiredViewAsType(source, R.id.line_reach_mode, "field 'lineReachMode'", TextView.class);
    target.lineArrivalDay = Utils.findRequiredViewAsType(source, R.id.line_arrival_day, "field 'lineArrivalDay'", TextView.class);
    target.lineArrivalHour = Utils.findRequiredViewAsType(source, R.id.line_arrival_hour, "field 'lineArrivalHour'", TextView.class);
    target.callImage = Utils.findRequiredViewAsType(source, R.id.line_detail_call_image, "field 'callImage'", ImageView.class);
    target.lineManageLicensesLayout = Utils.findRequiredViewAsType(source, R.id.line_manage_licenses_layout, "field 'lineManageLicensesLayout'", LinearLayout.class);
    target.lineStartArea = Utils.findRequiredViewAsType(source, R.id.line_start_area, "field 'lineStartArea'", TextView.class);
    target.lineEndArea = Utils.findRequiredViewAsType(source, R.id.line_end_area, "field 'lineEndArea'", TextView.class);
    target.lineTransferArea = Utils.findRequiredViewAsType(source, R.id.line_transfer_area, "field 'lineTransferArea'", TextView.class);
    target.lineTransferLayout = Utils.findRequiredViewAsType(source, R.id.line_transfer_layout, "field 'lineTransferLayout'", LinearLayout.class);
    target.linePrice1 = Utils.findRequiredViewAsType(source, R.id.line_price1, "field 'linePrice1'", TextView.class);
    target.linePrice2 = Utils.findRequiredViewAsType(source, R.id.line_price2, "field 'linePrice2'", TextView.class);
    target.linePrice3 = Utils.findRequiredViewAsType(source, R.id.line_price3, "field 'linePrice3'", TextView.class);
    target.linePrice4 = Utils.findRequiredViewAsType(source, R.id.line_price4, "field 'linePrice4'", TextView.class);
    target.linePrice5 = Utils.findRequiredViewAsType(source, R.id.line_price5, "field 'linePrice5'", TextView.class);
    target.linePrice6 = Utils.findRequiredViewAsType(source, R.id.line_price6, "field 'linePrice6'", TextView.class);
    target.lineTransferPriceLayout = Utils.findRequiredViewAsType(source, R.id.line_transfer_price_layout, "field 'lineTransferPriceLayout'", LinearLayout.class);
    target.linePrice7 = Utils.findRequiredViewAsType(source, R.id.line_price7, "field 'linePrice7'", TextView.class);
    target.linePrice8 = Utils.findRequiredViewAsType(source, R.id.line_price8, "field 'linePrice8'", TextView.class);
    target.linePrice9 = Utils.findRequiredViewAsType(source, R.id.line_price9, "field 'linePrice9'", TextView.class);
    // The map view is bound as a plain field like the text and image views; this class calls none
    // of its methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.id_map_view, "field 'mapView'", MapView.class);
  }

  /**
   * Nulls every bound field so the activity holds no views after teardown. CallSuper requires any
   * overriding subclass to call this method too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderLayout = null;
    target.lineTopImage = null;
    target.lineCompanyName = null;
    target.lineSee = null;
    target.lineServerType = null;
    target.lineReachMode = null;
    target.lineArrivalDay = null;
    target.lineArrivalHour = null;
    target.callImage = null;
    target.lineManageLicensesLayout = null;
    target.lineStartArea = null;
    target.lineEndArea = null;
    target.lineTransferArea = null;
    target.lineTransferLayout = null;
    target.linePrice1 = null;
    target.linePrice2 = null;
    target.linePrice3 = null;
    target.linePrice4 = null;
    target.linePrice5 = null;
    target.linePrice6 = null;
    target.lineTransferPriceLayout = null;
    target.linePrice7 = null;
    target.linePrice8 = null;
    target.linePrice9 = null;
    target.mapView = null;

    // Clearing the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
