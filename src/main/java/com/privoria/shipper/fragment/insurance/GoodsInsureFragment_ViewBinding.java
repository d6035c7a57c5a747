/*
 * Assigns the fragment's RecyclerView and pull-to-refresh layout from the inflated view by id, and
 * unbind() clears them again; no click listeners are attached here.
 */
package com.privoria.shipper.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * 货运险  保险产品
 */
public class GoodsInsureFragment_ViewBinding<T extends GoodsInsureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsInsureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    target.productPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.product_ptr_classic_framelayout, "field 'productPtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productRecyclerview = null;
    target.productPtrClassicFramelayout = null;

    this.target = null;
  }
}
