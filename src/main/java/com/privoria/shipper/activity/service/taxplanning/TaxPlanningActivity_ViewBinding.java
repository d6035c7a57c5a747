/*
 * Connects TaxPlanningActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id in the source view and assigns it with the declared type. unbind sets every
 * field back to null and then drops the target, so each binding can be unbound only once.
 */
package com.privoria.shipper.activity.service.taxplanning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class TaxPlanningActivity_ViewBinding<T extends TaxPlanningActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaxPlanningActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view is not of the given class. Every id here must therefore exist in the layout with a
    // matching type.
    target.doubtRecycler = Utils.findRequiredViewAsType(source, R.id.doubt_recycler, "field 'doubtRecycler'", RecyclerView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", EditText.class);
    target.expectTax = Utils.findRequiredViewAsType(source, R.id.expect_tax, "field 'expectTax'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.taxPlanningCode = Utils.findRequiredViewAsType(source, R.id.tax_planning_code, "field 'taxPlanningCode'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.memoEdit = Utils.findRequiredViewAsType(source, R.id.memo_edit, "field 'memoEdit'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call finds it null and throws here
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.doubtRecycler = null;
    target.info = null;
    target.companyName = null;
    target.companyIndustry = null;
    target.expectTax = null;
    target.userName = null;
    target.userPhone = null;
    target.taxPlanningCode = null;
    target.getCode = null;
    target.memoEdit = null;
    target.submitButton = null;

    this.target = null;
  }
}
