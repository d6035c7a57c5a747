/*
 * Binds BillActivity's recycler view and pull-to-refresh frame from the root view by id, failing
 * if either is missing or of another type. unbind nulls both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.billSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.bill_supply_recyclerview, "field 'billSupplyRecyclerview'", RecyclerView.class);
    target.billPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.bill_ptr_classic_framelayout, "field 'billPtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billSupplyRecyclerview = null;
    target.billPtrClassicFramelayout = null;

    this.target = null;
  }
}
