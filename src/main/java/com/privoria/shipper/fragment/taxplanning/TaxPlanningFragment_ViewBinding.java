/*
 * Butter Knife binding for the tax-planning fragment: the constructor finds its recycler view and
 * swipe-refresh layout in the source view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.privoria.shipper.fragment.taxplanning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class TaxPlanningFragment_ViewBinding<T extends TaxPlanningFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaxPlanningFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has another view type, and the
    // message names the field.
    target.taxPlanningRecycler = Utils.findRequiredViewAsType(source, R.id.tax_planning_recycler, "field 'taxPlanningRecycler'", RecyclerView.class);
    target.taxPlanningSwiperefresh = Utils.findRequiredViewAsType(source, R.id.tax_planning_swiperefresh, "field 'taxPlanningSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taxPlanningRecycler = null;
    target.taxPlanningSwiperefresh = null;

    this.target = null;
  }
}
