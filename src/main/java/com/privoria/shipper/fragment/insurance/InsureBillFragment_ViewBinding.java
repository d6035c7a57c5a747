/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which fails if the view is
 * missing or has the wrong type.
 */
package com.privoria.shipper.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsureBillFragment_ViewBinding<T extends InsureBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsureBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.insureBillRecyclerview = Utils.findRequiredViewAsType(source, R.id.insure_bill_recyclerview, "field 'insureBillRecyclerview'", RecyclerView.class);
    target.insureBillSwiperefresh = Utils.findRequiredViewAsType(source, R.id.insure_bill_swiperefresh, "field 'insureBillSwiperefresh'", SwipeRefreshLayout.class);
    target.insureBillButton = Utils.findRequiredViewAsType(source, R.id.insure_bill_button, "field 'insureBillButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, a second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureBillRecyclerview = null;
    target.insureBillSwiperefresh = null;
    target.insureBillButton = null;

    // Dropping the fragment reference arms the guard above for any later call.
    this.target = null;
  }
}
