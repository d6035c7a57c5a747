/*
 * Finds the fragment's recycler view and swipe-refresh layout by id in the inflated view, sets
 * them on the fragment, and clears them again on unbind.
 */
package com.privoria.shipper.fragment.applyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ApplyServiceFragment_ViewBinding<T extends ApplyServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceRecyclerview = Utils.findRequiredViewAsType(source, R.id.service_recyclerview, "field 'serviceRecyclerview'", RecyclerView.class);
    target.serviceSwiperefresh = Utils.findRequiredViewAsType(source, R.id.service_swiperefresh, "field 'serviceSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null is what the null checks in ApplyServiceFragment's fetch callbacks look
    // for once the view is gone.
    target.serviceRecyclerview = null;
    target.serviceSwiperefresh = null;

    this.target = null;
  }
}
