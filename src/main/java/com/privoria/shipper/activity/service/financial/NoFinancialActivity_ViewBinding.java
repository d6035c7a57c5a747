/*
 * Connects each @BindView field of NoFinancialActivity to its view in a source view, looked up by
 * id and type. unbind reverses it by nulling the same fields. A binding can be unbound once only.
 */
package com.privoria.shipper.activity.service.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class NoFinancialActivity_ViewBinding<T extends NoFinancialActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released.
   */
  protected T target;

  @UiThread
  public NoFinancialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // has another type, so a layout change that drops one of these ids fails here, not on first
    // use.
    target.addedTax = Utils.findRequiredViewAsType(source, R.id.added_tax, "field 'addedTax'", EditText.class);
    target.companyIncomeTax = Utils.findRequiredViewAsType(source, R.id.company_income_tax, "field 'companyIncomeTax'", EditText.class);
    target.personalIncomeTax = Utils.findRequiredViewAsType(source, R.id.personal_income_tax, "field 'personalIncomeTax'", EditText.class);
    target.calculatorButton = Utils.findRequiredViewAsType(source, R.id.calculator_button, "field 'calculatorButton'", Button.class);
    target.totalTax = Utils.findRequiredViewAsType(source, R.id.total_tax, "field 'totalTax'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.cellEdit = Utils.findRequiredViewAsType(source, R.id.cell_edit, "field 'cellEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.companyEdit = Utils.findRequiredViewAsType(source, R.id.company_edit, "field 'companyEdit'", EditText.class);
    target.memoEdit = Utils.findRequiredViewAsType(source, R.id.memo_edit, "field 'memoEdit'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the activity no longer holds views after
    // unbinding.
    target.addedTax = null;
    target.companyIncomeTax = null;
    target.personalIncomeTax = null;
    target.calculatorButton = null;
    target.totalTax = null;
    target.nameEdit = null;
    target.cellEdit = null;
    target.codeEdit = null;
    target.getCode = null;
    target.companyEdit = null;
    target.memoEdit = null;
    target.submitButton = null;

    this.target = null;
  }
}
