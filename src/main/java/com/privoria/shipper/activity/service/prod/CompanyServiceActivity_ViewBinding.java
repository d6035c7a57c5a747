/*
 * Binds and releases the eleven views of CompanyServiceActivity. The constructor finds each view
 * by id under the root view with findRequiredViewAsType. Contact, phone and memo are bound as
 * EditText and the rest as TextView, matching the field types the activity declares. The lookup
 * fails with the field name if a view is absent or of another type. unbind nulls every field and
 * then the target.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class CompanyServiceActivity_ViewBinding<T extends CompanyServiceActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null here means the bindings were already
   * released.
   */
  protected T target;

  @UiThread
  public CompanyServiceActivity_ViewBinding(T target, View source) {
    // The target is stored before the lookups so unbind can reach the same activity later.
    this.target = target;

    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyTaxType = Utils.findRequiredViewAsType(source, R.id.company_tax_type, "field 'companyTaxType'", TextView.class);
    // These three are EditText because verify reads user-typed text from them; a layout view of
    // another type would make this lookup fail.
    target.companyLinkMan = Utils.findRequiredViewAsType(source, R.id.company_link_man, "field 'companyLinkMan'", EditText.class);
    target.companyLinkPhone = Utils.findRequiredViewAsType(source, R.id.company_link_phone, "field 'companyLinkPhone'", EditText.class);
    target.companySubmit = Utils.findRequiredViewAsType(source, R.id.company_submit, "field 'companySubmit'", TextView.class);
    target.companyMemo = Utils.findRequiredViewAsType(source, R.id.company_memo, "field 'companyMemo'", EditText.class);
    target.goToSearchCompany = Utils.findRequiredViewAsType(source, R.id.go_to_search_company, "field 'goToSearchCompany'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    target.taxCollection = Utils.findRequiredViewAsType(source, R.id.tax_collection, "field 'taxCollection'", TextView.class);
    target.accountingType = Utils.findRequiredViewAsType(source, R.id.accounting_type, "field 'accountingType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyIndustry = null;
    target.companyAddress = null;
    target.companyTaxType = null;
    target.companyLinkMan = null;
    target.companyLinkPhone = null;
    target.companySubmit = null;
    target.companyMemo = null;
    target.goToSearchCompany = null;
    target.companyType = null;
    target.taxCollection = null;
    target.accountingType = null;

    // Cleared last, after every field, so a later unbind call is caught by the check above.
    this.target = null;
  }
}
