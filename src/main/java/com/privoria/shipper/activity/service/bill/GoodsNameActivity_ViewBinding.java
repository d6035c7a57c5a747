/*
 * Attaches the views of a GoodsNameActivity to its fields and detaches them again. The constructor
 * looks up the recycler view, the swipe-refresh layout and the add button by id in the given
 * source view and stores them on the target. unbind clears those fields and the held target, so a
 * binding can be released only once.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class GoodsNameActivity_ViewBinding<T extends GoodsNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.productNameRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_name_recycler_view, "field 'productNameRecyclerView'", RecyclerView.class);
    target.productNameSwiperefresh = Utils.findRequiredViewAsType(source, R.id.product_name_swiperefresh, "field 'productNameSwiperefresh'", SwipeRefreshLayout.class);
    target.addCustomProductName = Utils.findRequiredViewAsType(source, R.id.add_custom_product_name, "field 'addCustomProductName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second unbind, target is already null, so the call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameRecyclerView = null;
    target.productNameSwiperefresh = null;
    target.addCustomProductName = null;

    this.target = null;
  }
}
