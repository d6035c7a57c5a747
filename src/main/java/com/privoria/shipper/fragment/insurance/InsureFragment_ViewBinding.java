/*
 * Looks up InsureFragment's list, refresh layout and two total TextViews in the inflated view and
 * assigns them to its fields, then nulls them all on unbind. InsureFragment gets this binding from
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.privoria.shipper.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsureFragment_ViewBinding<T extends InsureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type; the quoted string names the field in that error.
    target.insureRecyclerview = Utils.findRequiredViewAsType(source, R.id.insure_recyclerview, "field 'insureRecyclerview'", RecyclerView.class);
    target.insureSwiperefresh = Utils.findRequiredViewAsType(source, R.id.insure_swiperefresh, "field 'insureSwiperefresh'", SwipeRefreshLayout.class);
    target.insureSumMoney = Utils.findRequiredViewAsType(source, R.id.insure_sum_money, "field 'insureSumMoney'", TextView.class);
    target.insureSumFee = Utils.findRequiredViewAsType(source, R.id.insure_sum_fee, "field 'insureSumFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureRecyclerview = null;
    target.insureSwiperefresh = null;
    target.insureSumMoney = null;
    target.insureSumFee = null;

    this.target = null;
  }
}
