/*
 * Connects each bound view field of a FinancialActivity to the view with the matching id inside
 * the given source view. unbind later sets those fields back to null. A binding object can be
 * released only once.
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

/**
 * The target is kept so that unbind can null the same fields that the constructor filled.
 */
public class FinancialActivity_ViewBinding<T extends FinancialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view is of another type.
    target.financialButton = Utils.findRequiredViewAsType(source, R.id.financial_button, "field 'financialButton'", TextView.class);
    target.financialMemo = Utils.findRequiredViewAsType(source, R.id.financial_memo, "field 'financialMemo'", TextView.class);
    target.addedTax = Utils.findRequiredViewAsType(source, R.id.added_tax, "field 'addedTax'", EditText.class);
    target.companyIncomeTax = Utils.findRequiredViewAsType(source, R.id.company_income_tax, "field 'companyIncomeTax'", EditText.class);
    target.personalIncomeTax = Utils.findRequiredViewAsType(source, R.id.personal_income_tax, "field 'personalIncomeTax'", EditText.class);
    target.calculatorButton = Utils.findRequiredViewAsType(source, R.id.calculator_button, "field 'calculatorButton'", Button.class);
    target.totalTax = Utils.findRequiredViewAsType(source, R.id.total_tax, "field 'totalTax'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same object finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financialButton = null;
    target.financialMemo = null;
    target.addedTax = null;
    target.companyIncomeTax = null;
    target.personalIncomeTax = null;
    target.calculatorButton = null;
    target.totalTax = null;

    // Dropping the target releases the activity and arms the guard above against repeated calls.
    this.target = null;
  }
}
