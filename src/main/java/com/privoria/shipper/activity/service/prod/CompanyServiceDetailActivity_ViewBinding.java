/*
 * Connects CompanyServiceDetailActivity's twelve view fields to views found under a source view,
 * and clears them again. The constructor looks up each id and assigns the typed view straight to
 * the matching field, which works because those fields are package-visible in the same package.
 * unbind nulls the same twelve fields and then drops the target, so the pair must be called in
 * that order and only once.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class CompanyServiceDetailActivity_ViewBinding<T extends CompanyServiceDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same fields; it becomes null after unbind and marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public CompanyServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not the requested type, and the quoted text names the field in that message.
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyTaxType = Utils.findRequiredViewAsType(source, R.id.company_tax_type, "field 'companyTaxType'", TextView.class);
    target.companyLinkMan = Utils.findRequiredViewAsType(source, R.id.company_link_man, "field 'companyLinkMan'", TextView.class);
    target.companyLinkPhone = Utils.findRequiredViewAsType(source, R.id.company_link_phone, "field 'companyLinkPhone'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyCode = Utils.findRequiredViewAsType(source, R.id.company_code, "field 'companyCode'", TextView.class);
    target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
    // The only non-TextView binding; it is the list the activity's adapter is attached to.
    target.companyRecycler = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'companyRecycler'", RecyclerView.class);
    target.companyTypeName = Utils.findRequiredViewAsType(source, R.id.company_type_name, "field 'companyTypeName'", TextView.class);
    target.taxCollection = Utils.findRequiredViewAsType(source, R.id.tax_collection, "field 'taxCollection'", TextView.class);
    target.accountingName = Utils.findRequiredViewAsType(source, R.id.accounting_name, "field 'accountingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyIndustry = null;
    target.companyAddress = null;
    target.companyTaxType = null;
    target.companyLinkMan = null;
    target.companyLinkPhone = null;
    target.companyName = null;
    target.companyCode = null;
    target.detailMemo = null;
    target.companyRecycler = null;
    target.companyTypeName = null;
    target.taxCollection = null;
    target.accountingName = null;

    // Clearing the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
