/*
 * Connects LineListActivity's view fields to the views with matching ids and later clears them.
 * The constructor looks up each id in the source view and assigns the result straight to the
 * target's package-visible field; unbind sets the same fields to null and drops the target, so
 * each binding can be unbound only once.
 */
package com.privoria.shipper.activity.service.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * T may be LineListActivity or any subclass; target is held from construction until unbind.
 */
public class LineListActivity_ViewBinding<T extends LineListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LineListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or its view is not of
    // the given class, naming the quoted field in the error, so all fourteen views must be present
    // when binding.
    target.toolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'", LinearLayout.class);
    target.lineRecyclerview = Utils.findRequiredViewAsType(source, R.id.line_recyclerview, "field 'lineRecyclerview'", RecyclerView.class);
    target.linePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.line_ptr_classic_framelayout, "field 'linePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.publishLineButton = Utils.findRequiredViewAsType(source, R.id.publish_line_button, "field 'publishLineButton'", Button.class);
    target.lineDrawerlayout = Utils.findRequiredViewAsType(source, R.id.line_drawerlayout, "field 'lineDrawerlayout'", DrawerLayout.class);
    target.lineGoodsTransport = Utils.findRequiredViewAsType(source, R.id.line_goods_transport, "field 'lineGoodsTransport'", TextView.class);
    target.lineGoodsTransportLayout = Utils.findRequiredViewAsType(source, R.id.line_goods_transport_layout, "field 'lineGoodsTransportLayout'", LinearLayout.class);
    target.lineArrivalType = Utils.findRequiredViewAsType(source, R.id.line_arrival_type, "field 'lineArrivalType'", TextView.class);
    target.lineArrivalTypeLayout = Utils.findRequiredViewAsType(source, R.id.line_arrival_type_layout, "field 'lineArrivalTypeLayout'", LinearLayout.class);
    target.lineStartArea = Utils.findRequiredViewAsType(source, R.id.line_start_area, "field 'lineStartArea'", TextView.class);
    target.lineEndArea = Utils.findRequiredViewAsType(source, R.id.line_end_area, "field 'lineEndArea'", TextView.class);
    target.publishLineResetButton = Utils.findRequiredViewAsType(source, R.id.publish_line_reset_button, "field 'publishLineResetButton'", Button.class);
    target.publishLineSearchButton = Utils.findRequiredViewAsType(source, R.id.publish_line_search_button, "field 'publishLineSearchButton'", Button.class);
    target.lineSearchView = Utils.findRequiredViewAsType(source, R.id.line_search_view, "field 'lineSearchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding views after unbind; any field added to
    // the constructor needs a matching line here.
    target.toolbarRightLayout = null;
    target.lineRecyclerview = null;
    target.linePtrClassicFramelayout = null;
    target.publishLineButton = null;
    target.lineDrawerlayout = null;
    target.lineGoodsTransport = null;
    target.lineGoodsTransportLayout = null;
    target.lineArrivalType = null;
    target.lineArrivalTypeLayout = null;
    target.lineStartArea = null;
    target.lineEndArea = null;
    target.publishLineResetButton = null;
    target.publishLineSearchButton = null;
    target.lineSearchView = null;

    this.target = null;
  }
}
