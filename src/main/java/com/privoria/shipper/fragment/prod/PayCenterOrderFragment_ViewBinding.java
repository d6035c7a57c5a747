/*
 * Connects PayCenterOrderFragment's recycler and swipe-refresh fields to the views with matching
 * ids in the inflated layout, and disconnects them again. The constructor looks up each view in
 * source and casts it, and throws if a view is absent. unbind sets both fields back to null and
 * drops the fragment.
 */
package com.privoria.shipper.fragment.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PayCenterOrderFragment_ViewBinding<T extends PayCenterOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PayCenterOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceOrderRecycler = Utils.findRequiredViewAsType(source, R.id.service_order_recycler, "field 'serviceOrderRecycler'", RecyclerView.class);
    target.serviceOrderSwiperefresh = Utils.findRequiredViewAsType(source, R.id.service_order_swiperefresh, "field 'serviceOrderSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceOrderRecycler = null;
    target.serviceOrderSwiperefresh = null;

    this.target = null;
  }
}
