/*
 * Finds the bill list, its pull-to-refresh frame and the three total text views by id in the
 * inflated view, sets them on the fragment, and clears all of them when unbound.
 */
package com.privoria.shipper.fragment.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class OpenBillFragment_ViewBinding<T extends OpenBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OpenBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.openBillSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.open_bill_supply_recyclerview, "field 'openBillSupplyRecyclerview'", RecyclerView.class);
    target.openBillPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.open_bill_ptr_classic_framelayout, "field 'openBillPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.openBillSumMoney1 = Utils.findRequiredViewAsType(source, R.id.open_bill_sum_money1, "field 'openBillSumMoney1'", TextView.class);
    target.openBillSumMoney2 = Utils.findRequiredViewAsType(source, R.id.open_bill_sum_money2, "field 'openBillSumMoney2'", TextView.class);
    target.openBillSumMoney3 = Utils.findRequiredViewAsType(source, R.id.open_bill_sum_money3, "field 'openBillSumMoney3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs a second time, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.openBillSupplyRecyclerview = null;
    target.openBillPtrClassicFramelayout = null;
    target.openBillSumMoney1 = null;
    target.openBillSumMoney2 = null;
    target.openBillSumMoney3 = null;

    // Because target is now null, any later unbind call reaches the exception above.
    this.target = null;
  }
}
