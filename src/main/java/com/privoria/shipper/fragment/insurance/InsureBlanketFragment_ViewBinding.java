/*
 * Binds the blanket fragment's RecyclerView and SwipeRefreshLayout fields by view id when it is
 * constructed, and clears them on unbind so the fragment keeps no references to views that are
 * gone.
 */
package com.privoria.shipper.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsureBlanketFragment_ViewBinding<T extends InsureBlanketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsureBlanketFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is missing from the layout, or is not of the requested type, fails here with an
    // exception naming the field.
    target.blanketRecyclerview = Utils.findRequiredViewAsType(source, R.id.blanket_recyclerview, "field 'blanketRecyclerview'", RecyclerView.class);
    target.blanketSwiperefresh = Utils.findRequiredViewAsType(source, R.id.blanket_swiperefresh, "field 'blanketSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws; each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blanketRecyclerview = null;
    target.blanketSwiperefresh = null;

    this.target = null;
  }
}
