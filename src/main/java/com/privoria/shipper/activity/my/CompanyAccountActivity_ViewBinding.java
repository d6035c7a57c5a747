/*
 * Assigns the four text views of the company account layout to a CompanyAccountActivity's fields,
 * looked up by id in the inflated view, and nulls them in unbind. findRequiredViewAsType throws
 * when an id is missing or its view is not a TextView, so all four ids must exist in the layout
 * before the activity is bound.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class CompanyAccountActivity_ViewBinding<T extends CompanyAccountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountCompanyName = Utils.findRequiredViewAsType(source, R.id.account_company_name, "field 'accountCompanyName'", TextView.class);
    target.accountManageAddress = Utils.findRequiredViewAsType(source, R.id.account_manage_address, "field 'accountManageAddress'", TextView.class);
    target.accountContactPerson = Utils.findRequiredViewAsType(source, R.id.account_contact_person, "field 'accountContactPerson'", TextView.class);
    target.accountContactPhone = Utils.findRequiredViewAsType(source, R.id.account_contact_phone, "field 'accountContactPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled the target and all four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountCompanyName = null;
    target.accountManageAddress = null;
    target.accountContactPerson = null;
    target.accountContactPhone = null;

    this.target = null;
  }
}
