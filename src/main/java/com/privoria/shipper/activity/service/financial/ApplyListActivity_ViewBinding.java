/*
 * Finds the application RecyclerView and the pull-to-refresh frame of ApplyListActivity under a
 * root view by id, and sets both fields back to null on unbind.
 */
package com.privoria.shipper.activity.service.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class ApplyListActivity_ViewBinding<T extends ApplyListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing or its view has another type. Must
   * run on the UI thread.
   */
  @UiThread
  public ApplyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.financialApplyRecycler = Utils.findRequiredViewAsType(source, R.id.financial_apply_recycler, "field 'financialApplyRecycler'", RecyclerView.class);
    target.financialApplyFramelayout = Utils.findRequiredViewAsType(source, R.id.financial_apply_framelayout, "field 'financialApplyFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financialApplyRecycler = null;
    target.financialApplyFramelayout = null;

    // Drops the reference so the activity can be garbage collected.
    this.target = null;
  }
}
