/*
 * Binds the six invoice-detail TextViews of an InsuranceBillDetailActivity to their fields and
 * clears them. The constructor looks each one up by id and is called before unbind, which may run
 * only once.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * The generic bound lets the same binding also serve subclasses of the activity.
 */
public class InsuranceBillDetailActivity_ViewBinding<T extends InsuranceBillDetailActivity> implements Unbinder {
  protected T target;

  /**
   * All six lookups are required, so a layout missing any of these ids, or using a view that is
   * not a TextView, fails during construction.
   */
  @UiThread
  public InsuranceBillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.billDetailName = Utils.findRequiredViewAsType(source, R.id.bill_detail_name, "field 'billDetailName'", TextView.class);
    target.billDetailMonth = Utils.findRequiredViewAsType(source, R.id.bill_detail_month, "field 'billDetailMonth'", TextView.class);
    target.billDetailInvoiceMan = Utils.findRequiredViewAsType(source, R.id.bill_detail_invoice_man, "field 'billDetailInvoiceMan'", TextView.class);
    target.billDetailInvoicePhone = Utils.findRequiredViewAsType(source, R.id.bill_detail_invoice_phone, "field 'billDetailInvoicePhone'", TextView.class);
    target.billDetailInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.bill_detail_invoice_address, "field 'billDetailInvoiceAddress'", TextView.class);
    target.billDetailInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.bill_detail_invoice_company, "field 'billDetailInvoiceCompany'", TextView.class);
  }

  /**
   * Overrides must call super so the fields are still nulled; a second call throws because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billDetailName = null;
    target.billDetailMonth = null;
    target.billDetailInvoiceMan = null;
    target.billDetailInvoicePhone = null;
    target.billDetailInvoiceAddress = null;
    target.billDetailInvoiceCompany = null;

    // Clearing the reference releases the activity and makes any later unbind fail fast.
    this.target = null;
  }
}
