/*
 * Finds the amount and memo inputs, the info text and the submit button of ApplyFinancialActivity
 * under a root view by id, and sets them back to null on unbind.
 */
package com.privoria.shipper.activity.service.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ApplyFinancialActivity_ViewBinding<T extends ApplyFinancialActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws with the field name if its view is missing or has another type. The submit
   * button is bound as a TextView, so any TextView subclass in the layout is accepted.
   */
  @UiThread
  public ApplyFinancialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.applyFinancialFee = Utils.findRequiredViewAsType(source, R.id.apply_financial_fee, "field 'applyFinancialFee'", EditText.class);
    target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
    target.applyFinancialInfo = Utils.findRequiredViewAsType(source, R.id.apply_financial_info, "field 'applyFinancialInfo'", TextView.class);
    target.applyFinancialButton = Utils.findRequiredViewAsType(source, R.id.apply_financial_button, "field 'applyFinancialButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyFinancialFee = null;
    target.orderMemo = null;
    target.applyFinancialInfo = null;
    target.applyFinancialButton = null;

    // Drops the reference to the activity so it and its views can be garbage collected.
    this.target = null;
  }
}
