/*
 * Connects FinancialDataActivity's recycler view and pull-to-refresh layout to the views with the
 * matching ids in the given source view. unbind later clears both fields, and it can run only
 * once.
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

public class FinancialDataActivity_ViewBinding<T extends FinancialDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type raises an error naming the quoted field.
    target.financialGiveRecycler = Utils.findRequiredViewAsType(source, R.id.financial_give_recycler, "field 'financialGiveRecycler'", RecyclerView.class);
    target.financialGiveFramelayout = Utils.findRequiredViewAsType(source, R.id.financial_give_framelayout, "field 'financialGiveFramelayout'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financialGiveRecycler = null;
    target.financialGiveFramelayout = null;

    // Dropping the target releases the activity and makes a repeated call hit the guard.
    this.target = null;
  }
}
