/*
 * Connects ServiceFragment's tile fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in source, checks that the view is a LinearLayout and stores it in
 * the matching field of target. It keeps target so unbind can null the same fields afterwards.
 * unbind works only once: after the first call target is null, and a second call throws
 * IllegalStateException.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or when the view is not a
   * LinearLayout. The inflated layout must therefore contain all fourteen ids with that type.
   */
  @UiThread
  public ServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.goToOpenBill = Utils.findRequiredViewAsType(source, R.id.go_to_open_bill, "field 'goToOpenBill'", LinearLayout.class);
    target.goToStatistics = Utils.findRequiredViewAsType(source, R.id.go_to_statistics, "field 'goToStatistics'", LinearLayout.class);
    target.goToContract = Utils.findRequiredViewAsType(source, R.id.go_to_contract, "field 'goToContract'", LinearLayout.class);
    target.goToOilCard = Utils.findRequiredViewAsType(source, R.id.go_to_oil_card, "field 'goToOilCard'", LinearLayout.class);
    target.goToRepayment = Utils.findRequiredViewAsType(source, R.id.go_to_repayment, "field 'goToRepayment'", LinearLayout.class);
    target.goToLoan = Utils.findRequiredViewAsType(source, R.id.go_to_loan, "field 'goToLoan'", LinearLayout.class);
    target.goToTheUse = Utils.findRequiredViewAsType(source, R.id.go_to_the_use, "field 'goToTheUse'", LinearLayout.class);
    target.goToInsurance = Utils.findRequiredViewAsType(source, R.id.go_to_insurance, "field 'goToInsurance'", LinearLayout.class);
    target.goToAddClient = Utils.findRequiredViewAsType(source, R.id.go_to_add_client, "field 'goToAddClient'", LinearLayout.class);
    target.goToServiceWindow = Utils.findRequiredViewAsType(source, R.id.go_to_service_window, "field 'goToServiceWindow'", LinearLayout.class);
    target.goToVerifyIdentity = Utils.findRequiredViewAsType(source, R.id.go_to_verify_identity, "field 'goToVerifyIdentity'", LinearLayout.class);
    target.goToPublishSupply = Utils.findRequiredViewAsType(source, R.id.go_to_publish_supply, "field 'goToPublishSupply'", LinearLayout.class);
    target.goToPublishLine = Utils.findRequiredViewAsType(source, R.id.go_to_publish_line, "field 'goToPublishLine'", LinearLayout.class);
    target.goToAcctService = Utils.findRequiredViewAsType(source, R.id.go_to_acct_service, "field 'goToAcctService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goToOpenBill = null;
    target.goToStatistics = null;
    target.goToContract = null;
    target.goToOilCard = null;
    target.goToRepayment = null;
    target.goToLoan = null;
    target.goToTheUse = null;
    target.goToInsurance = null;
    target.goToAddClient = null;
    target.goToServiceWindow = null;
    target.goToVerifyIdentity = null;
    target.goToPublishSupply = null;
    target.goToPublishLine = null;
    target.goToAcctService = null;

    // Clearing target releases the fragment and also marks this binding as spent. The null check
    // at the top relies on that.
    this.target = null;
  }
}
