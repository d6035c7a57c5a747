/*
 * Finds the five invoice-screen views under a root view and assigns them to the activity's fields,
 * then sets them back to null on unbind. unbind can run only once, because clearing target makes a
 * second call throw.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. A null here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public InvoiceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted text naming the field.
    target.invoiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.invoice_recyclerview, "field 'invoiceRecyclerview'", RecyclerView.class);
    target.invoicePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.invoice_ptr_classic_framelayout, "field 'invoicePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.invoiceOpenedMoney = Utils.findRequiredViewAsType(source, R.id.invoice_opened_money, "field 'invoiceOpenedMoney'", TextView.class);
    target.invoiceNotOpenMoney = Utils.findRequiredViewAsType(source, R.id.invoice_not_open_money, "field 'invoiceNotOpenMoney'", TextView.class);
    target.invoiceAllMoney = Utils.findRequiredViewAsType(source, R.id.invoice_all_money, "field 'invoiceAllMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invoiceRecyclerview = null;
    target.invoicePtrClassicFramelayout = null;
    target.invoiceOpenedMoney = null;
    target.invoiceNotOpenMoney = null;
    target.invoiceAllMoney = null;

    // Cleared last, so the next unbind call fails at the null check.
    this.target = null;
  }
}
