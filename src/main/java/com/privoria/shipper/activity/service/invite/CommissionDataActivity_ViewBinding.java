/*
 * Binds CommissionDataActivity's recycler view and swipe-refresh layout: the constructor finds
 * both by id in source and stores them in the activity's fields. unbind nulls both fields and
 * drops the target, so the binding holds no views once it has been unbound.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class CommissionDataActivity_ViewBinding<T extends CommissionDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommissionDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commissionRecycler = Utils.findRequiredViewAsType(source, R.id.commission_recycler, "field 'commissionRecycler'", RecyclerView.class);
    target.commissionSwiperefresh = Utils.findRequiredViewAsType(source, R.id.commission_swiperefresh, "field 'commissionSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commissionRecycler = null;
    target.commissionSwiperefresh = null;

    this.target = null;
  }
}
