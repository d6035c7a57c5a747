/*
 * Binds five views of the loan screen onto the LoanDataActivity fields and clears them again. The
 * constructor looks up each view by id and type in `source`. `unbind` nulls those fields and the
 * stored target, and a repeated call throws.
 */
package com.privoria.shipper.activity.service.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class LoanDataActivity_ViewBinding<T extends LoanDataActivity> implements Unbinder {
  /**
   * This target stays non-null until `unbind` runs, which lets `unbind` tell whether it has
   * already run.
   */
  protected T target;

  @UiThread
  public LoanDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loanBank = Utils.findRequiredViewAsType(source, R.id.loan_bank, "field 'loanBank'", TextView.class);
    target.loanTime = Utils.findRequiredViewAsType(source, R.id.loan_time, "field 'loanTime'", TextView.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'loanAmount'", TextView.class);
    target.loanUsedMoney = Utils.findRequiredViewAsType(source, R.id.loan_used_money, "field 'loanUsedMoney'", TextView.class);
    target.loanLayout = Utils.findRequiredViewAsType(source, R.id.loan_layout, "field 'loanLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than nulling fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are the same five the constructor assigned; the two lists must stay in step.
    target.loanBank = null;
    target.loanTime = null;
    target.loanAmount = null;
    target.loanUsedMoney = null;
    target.loanLayout = null;
  }
}
