/*
 * Binds the order list's RecyclerView and pull-to-refresh container into an OrderCloseActivity and
 * clears them again. Each lookup throws, naming the field, when the id is missing or the type
 * differs. unbind nulls both fields and the target, so calling it twice throws.
 */
package com.privoria.shipper.activity.deal.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class OrderCloseActivity_ViewBinding<T extends OrderCloseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCloseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    // The refresh container must be a PtrClassicFrameLayout, since the activity calls autoRefresh
    // and its load-more methods on it.
    target.orderPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.order_ptr_classic_framelayout, "field 'orderPtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderRecyclerview = null;
    target.orderPtrClassicFramelayout = null;

    this.target = null;
  }
}
