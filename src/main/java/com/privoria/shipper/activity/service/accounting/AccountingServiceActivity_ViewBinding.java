/*
 * Connects the accounting overview screen's layout to an AccountingServiceActivity. The
 * constructor looks up each view by resource id inside the given root view and stores it in the
 * matching field of the target, and unbind clears those same fields. The binding keeps the target
 * between the two calls, so construction comes first and unbind may run only once; a second call
 * throws. Every lookup is required, so the layout must contain each id with a view of the stated
 * type, or construction fails at the first mismatch.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.privoria.shipper.R;

/**
 * Typed on T so that subclasses of AccountingServiceActivity are bound with the same field
 * assignments, as long as those fields stay accessible from this package.
 */
public class AccountingServiceActivity_ViewBinding<T extends AccountingServiceActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind and is null afterwards, which is what
   * unbind checks to detect a repeated call.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout is set, since source is searched for every id; the
   * activity's view fields are only valid after this constructor returns.
   */
  @UiThread
  public AccountingServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, so ButterKnife's error names the field when
    // an id is missing from source or the view is not the requested class. The cast to
    // LinearLayout, PieChart, TextView or ProgressBar happens here, so a changed view type fails
    // at bind time rather than on first use.
    target.goToTaxProportion = Utils.findRequiredViewAsType(source, R.id.go_to_tax_proportion, "field 'goToTaxProportion'", LinearLayout.class);
    target.goToTaxBearingRate = Utils.findRequiredViewAsType(source, R.id.go_to_tax_bearing_rate, "field 'goToTaxBearingRate'", LinearLayout.class);
    target.goToAccountInfo = Utils.findRequiredViewAsType(source, R.id.go_to_account_info, "field 'goToAccountInfo'", LinearLayout.class);
    target.goToProfit = Utils.findRequiredViewAsType(source, R.id.go_to_profit, "field 'goToProfit'", LinearLayout.class);
    target.leftChart = Utils.findRequiredViewAsType(source, R.id.left_chart, "field 'leftChart'", PieChart.class);
    target.rightChart = Utils.findRequiredViewAsType(source, R.id.right_chart, "field 'rightChart'", PieChart.class);
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    target.accountingIncome = Utils.findRequiredViewAsType(source, R.id.accounting_income, "field 'accountingIncome'", TextView.class);
    target.accountingProfit = Utils.findRequiredViewAsType(source, R.id.accounting_profit, "field 'accountingProfit'", TextView.class);
    target.accountingTaxFee = Utils.findRequiredViewAsType(source, R.id.accounting_tax_fee, "field 'accountingTaxFee'", TextView.class);
    target.accountingTaxBearing = Utils.findRequiredViewAsType(source, R.id.accounting_tax_bearing, "field 'accountingTaxBearing'", TextView.class);
    target.accountingReceive = Utils.findRequiredViewAsType(source, R.id.accounting_receivable, "field 'accountingReceive'", TextView.class);
    target.accountingPayable = Utils.findRequiredViewAsType(source, R.id.accounting_payable, "field 'accountingPayable'", TextView.class);
    target.accountingVatRate = Utils.findRequiredViewAsType(source, R.id.accounting_vat_rate, "field 'accountingVatRate'", TextView.class);
    target.accountingProfitRate = Utils.findRequiredViewAsType(source, R.id.accounting_profit_rate, "field 'accountingProfitRate'", TextView.class);
    target.accountingCapital = Utils.findRequiredViewAsType(source, R.id.accounting_capital, "field 'accountingCapital'", TextView.class);
    target.accountingProgressbar = Utils.findRequiredViewAsType(source, R.id.accounting_progressbar, "field 'accountingProgressbar'", ProgressBar.class);
    target.accountingHadCapital = Utils.findRequiredViewAsType(source, R.id.accounting_had_capital, "field 'accountingHadCapital'", TextView.class);
    target.accountingNotHaveCapital = Utils.findRequiredViewAsType(source, R.id.accounting_not_have_capital, "field 'accountingNotHaveCapital'", TextView.class);
    target.accountingRegisterDate = Utils.findRequiredViewAsType(source, R.id.accounting_register_date, "field 'accountingRegisterDate'", TextView.class);
    target.accountingEndDate = Utils.findRequiredViewAsType(source, R.id.accounting_end_date, "field 'accountingEndDate'", TextView.class);
    target.acctReceiveNum = Utils.findRequiredViewAsType(source, R.id.acct_receive_num, "field 'acctReceiveNum'", TextView.class);
    target.acctPayableNum = Utils.findRequiredViewAsType(source, R.id.acct_payable_num, "field 'acctPayableNum'", TextView.class);
    target.minZzsfl = Utils.findRequiredViewAsType(source, R.id.min_zzsfl, "field 'minZzsfl'", TextView.class);
    target.lowZzsflWarnLayout = Utils.findRequiredViewAsType(source, R.id.low_zzsfl_warn_layout, "field 'lowZzsflWarnLayout'", LinearLayout.class);
    target.highZzsflWarnLayout = Utils.findRequiredViewAsType(source, R.id.high_zzsfl_warn_layout, "field 'highZzsflWarnLayout'", LinearLayout.class);
    target.minLrl = Utils.findRequiredViewAsType(source, R.id.min_lrl, "field 'minLrl'", TextView.class);
    target.lowLrlWarnLayout = Utils.findRequiredViewAsType(source, R.id.low_lrl_warn_layout, "field 'lowLrlWarnLayout'", LinearLayout.class);
    target.hightLrlWarnLayout = Utils.findRequiredViewAsType(source, R.id.hight_lrl_warn_layout, "field 'hightLrlWarnLayout'", LinearLayout.class);
    target.lrlFeeWarnLayout = Utils.findRequiredViewAsType(source, R.id.lrl_fee_warn_layout, "field 'lrlFeeWarnLayout'", LinearLayout.class);
    target.goToChargeList = Utils.findRequiredViewAsType(source, R.id.go_to_charge_list, "field 'goToChargeList'", TextView.class);
    target.oilWarningLayout = Utils.findRequiredViewAsType(source, R.id.oil_warning_layout, "field 'oilWarningLayout'", LinearLayout.class);
    target.roadWarningLayout = Utils.findRequiredViewAsType(source, R.id.road_warning_layout, "field 'roadWarningLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override this method must call it through super, as CallSuper marks. It drops
   * the activity's references to every view bound in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind visible instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same fields the constructor filled. A field added to one list must be added to
    // the other, or the activity keeps a view reference after unbinding.
    target.goToTaxProportion = null;
    target.goToTaxBearingRate = null;
    target.goToAccountInfo = null;
    target.goToProfit = null;
    target.leftChart = null;
    target.rightChart = null;
    target.accountingDate = null;
    target.accountingIncome = null;
    target.accountingProfit = null;
    target.accountingTaxFee = null;
    target.accountingTaxBearing = null;
    target.accountingReceive = null;
    target.accountingPayable = null;
    target.accountingVatRate = null;
    target.accountingProfitRate = null;
    target.accountingCapital = null;
    target.accountingProgressbar = null;
    target.accountingHadCapital = null;
    target.accountingNotHaveCapital = null;
    target.accountingRegisterDate = null;
    target.accountingEndDate = null;
    target.acctReceiveNum = null;
    target.acctPayableNum = null;
    target.minZzsfl = null;
    target.lowZzsflWarnLayout = null;
    target.highZzsflWarnLayout = null;
    target.minLrl = null;
    target.lowLrlWarnLayout = null;
    target.hightLrlWarnLayout = null;
    target.lrlFeeWarnLayout = null;
    target.goToChargeList = null;
    target.oilWarningLayout = null;
    target.roadWarningLayout = null;

    // Released last, so the check above fails on any later call and the binding no longer
    // references the activity.
    this.target = null;
  }
}
