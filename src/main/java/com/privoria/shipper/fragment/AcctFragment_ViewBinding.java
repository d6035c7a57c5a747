/*
 * Looks up the account screen's views inside an inflated layout and stores them in the fields of
 * an AcctFragment (or a subclass), then clears them again. The constructor resolves each resource
 * id within source, checks the view's class and assigns it to the matching field of the target.
 * unbind nulls the same fields and drops the target reference. The calls must come in order:
 * construct once the layout exists, then unbind exactly once, since a second unbind throws.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.mikephil.charting.charts.PieChart;
import com.privoria.shipper.R;

/**
 * The type parameter lets one binding serve AcctFragment and its subclasses, since all of them
 * expose the same view fields.
 */
public class AcctFragment_ViewBinding<T extends AcctFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value means the bindings have been cleared. It is
   * protected so subclasses of this binding can reach it.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads from a live view hierarchy.
   */
  @UiThread
  public AcctFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the same fields later.
    this.target = target;

    // Each Utils.findRequiredViewAsType call searches source for the id and fails, using the
    // quoted field description in its message, if the view is absent or not of the given class.
    // For example, acct_convenientBanner must resolve to a ConvenientBanner.
    target.acctConvenientBanner = Utils.findRequiredViewAsType(source, R.id.acct_convenientBanner, "field 'acctConvenientBanner'", ConvenientBanner.class);
    target.acctMenuRecycler = Utils.findRequiredViewAsType(source, R.id.acct_menu_recycler, "field 'acctMenuRecycler'", RecyclerView.class);
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    target.accountingIncome = Utils.findRequiredViewAsType(source, R.id.accounting_income, "field 'accountingIncome'", TextView.class);
    target.goToIncome = Utils.findRequiredViewAsType(source, R.id.go_to_income, "field 'goToIncome'", LinearLayout.class);
    target.accountingTotalTaxes = Utils.findRequiredViewAsType(source, R.id.accounting_total_taxes, "field 'accountingTotalTaxes'", TextView.class);
    target.accountingAddedTax = Utils.findRequiredViewAsType(source, R.id.accounting_added_tax, "field 'accountingAddedTax'", TextView.class);
    target.accountingTotalTaxRate = Utils.findRequiredViewAsType(source, R.id.accounting_total_tax_rate, "field 'accountingTotalTaxRate'", TextView.class);
    target.goToTaxRate = Utils.findRequiredViewAsType(source, R.id.go_to_tax_rate, "field 'goToTaxRate'", LinearLayout.class);
    target.accountingProfit = Utils.findRequiredViewAsType(source, R.id.accounting_profit, "field 'accountingProfit'", TextView.class);
    target.profitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'profitLayout'", LinearLayout.class);
    target.accountingProfitRate = Utils.findRequiredViewAsType(source, R.id.accounting_profit_rate, "field 'accountingProfitRate'", TextView.class);
    target.goToProfit = Utils.findRequiredViewAsType(source, R.id.go_to_profit, "field 'goToProfit'", RelativeLayout.class);
    target.addedTaxLayout = Utils.findRequiredViewAsType(source, R.id.added_tax_layout, "field 'addedTaxLayout'", LinearLayout.class);
    target.accountingAddedTaxRate = Utils.findRequiredViewAsType(source, R.id.accounting_added_tax_rate, "field 'accountingAddedTaxRate'", TextView.class);
    target.goToTaxBearingRate = Utils.findRequiredViewAsType(source, R.id.go_to_tax_bearing_rate, "field 'goToTaxBearingRate'", RelativeLayout.class);
    target.accountingReceivable = Utils.findRequiredViewAsType(source, R.id.accounting_receivable, "field 'accountingReceivable'", TextView.class);
    target.accountingPayable = Utils.findRequiredViewAsType(source, R.id.accounting_payable, "field 'accountingPayable'", TextView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'warningLayout'", LinearLayout.class);
    target.warningRecycler = Utils.findRequiredViewAsType(source, R.id.warning_recycler, "field 'warningRecycler'", RecyclerView.class);
    // leftChart and rightChart are two separate PieChart views, each found by its own id.
    target.leftChart = Utils.findRequiredViewAsType(source, R.id.left_chart, "field 'leftChart'", PieChart.class);
    target.oilWarningLayout = Utils.findRequiredViewAsType(source, R.id.oil_warning_layout, "field 'oilWarningLayout'", LinearLayout.class);
    target.rightChart = Utils.findRequiredViewAsType(source, R.id.right_chart, "field 'rightChart'", PieChart.class);
    target.roadWarningLayout = Utils.findRequiredViewAsType(source, R.id.road_warning_layout, "field 'roadWarningLayout'", LinearLayout.class);
    target.goToTaxProportion = Utils.findRequiredViewAsType(source, R.id.go_to_tax_proportion, "field 'goToTaxProportion'", LinearLayout.class);
    target.acctReceiveNum = Utils.findRequiredViewAsType(source, R.id.acct_receive_num, "field 'acctReceiveNum'", TextView.class);
    target.acctPayableNum = Utils.findRequiredViewAsType(source, R.id.acct_payable_num, "field 'acctPayableNum'", TextView.class);
    target.goToAccountInfo = Utils.findRequiredViewAsType(source, R.id.go_to_account_info, "field 'goToAccountInfo'", LinearLayout.class);
    target.accountingCapital = Utils.findRequiredViewAsType(source, R.id.accounting_capital, "field 'accountingCapital'", TextView.class);
    // The view found here must be a ProgressBar, so a layout that uses a different widget for this
    // id fails the binding.
    target.accountingProgressbar = Utils.findRequiredViewAsType(source, R.id.accounting_progressbar, "field 'accountingProgressbar'", ProgressBar.class);
    target.accountingHadCapital = Utils.findRequiredViewAsType(source, R.id.accounting_had_capital, "field 'accountingHadCapital'", TextView.class);
    target.accountingNotHaveCapital = Utils.findRequiredViewAsType(source, R.id.accounting_not_have_capital, "field 'accountingNotHaveCapital'", TextView.class);
    target.accountingRegisterDate = Utils.findRequiredViewAsType(source, R.id.accounting_register_date, "field 'accountingRegisterDate'", TextView.class);
    target.accountingEndDate = Utils.findRequiredViewAsType(source, R.id.accounting_end_date, "field 'accountingEndDate'", TextView.class);
    target.activityAccountingService = Utils.findRequiredViewAsType(source, R.id.activity_accounting_service, "field 'activityAccountingService'", LinearLayout.class);
    // This is the last of 36 lookups. Any layout inflated for this fragment must contain every one
    // of these ids with the matching class, or construction stops at the first missing one.
    target.acctSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.acct_swipe_refresh, "field 'acctSwipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Subclasses that bind extra views must call super.unbind() so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local copy so that the null check and the clearing steps all work on
    // the same reference.
    T target = this.target;
    // The guard turns a repeated unbind into an IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the fragment's references to its views once the bindings are
    // cleared.
    target.acctConvenientBanner = null;
    target.acctMenuRecycler = null;
    target.accountingDate = null;
    target.accountingIncome = null;
    target.goToIncome = null;
    target.accountingTotalTaxes = null;
    target.accountingAddedTax = null;
    target.accountingTotalTaxRate = null;
    target.goToTaxRate = null;
    target.accountingProfit = null;
    target.profitLayout = null;
    target.accountingProfitRate = null;
    target.goToProfit = null;
    target.addedTaxLayout = null;
    target.accountingAddedTaxRate = null;
    target.goToTaxBearingRate = null;
    target.accountingReceivable = null;
    target.accountingPayable = null;
    target.warningLayout = null;
    target.warningRecycler = null;
    target.leftChart = null;
    target.oilWarningLayout = null;
    target.rightChart = null;
    target.roadWarningLayout = null;
    target.goToTaxProportion = null;
    target.acctReceiveNum = null;
    target.acctPayableNum = null;
    target.goToAccountInfo = null;
    target.accountingCapital = null;
    target.accountingProgressbar = null;
    target.accountingHadCapital = null;
    target.accountingNotHaveCapital = null;
    target.accountingRegisterDate = null;
    target.accountingEndDate = null;
    target.activityAccountingService = null;
    // This list must match the constructor's field for field. A field bound there but left out
    // here would keep holding its view after unbind.
    target.acctSwipeRefresh = null;

    // Clearing the target marks the bindings as released, which is what makes the guard above
    // throw on the next unbind call.
    this.target = null;
  }
}
