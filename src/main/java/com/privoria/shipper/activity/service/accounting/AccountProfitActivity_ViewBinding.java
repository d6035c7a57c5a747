/*
 * Wires the eleven @BindView fields of AccountProfitActivity to views in its layout. The
 * constructor resolves each id against the source view and assigns the view to its matching field.
 * unbind sets each of those fields back to null and drops the target, after which the binding
 * cannot be used again.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AccountProfitActivity_ViewBinding<T extends AccountProfitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountProfitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view class throws during construction,
    // before the fields below this one are set.
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    target.incomeAll = Utils.findRequiredViewAsType(source, R.id.income_all, "field 'incomeAll'", TextView.class);
    target.incomeMain = Utils.findRequiredViewAsType(source, R.id.income_main, "field 'incomeMain'", TextView.class);
    target.incomeOther = Utils.findRequiredViewAsType(source, R.id.income_other, "field 'incomeOther'", TextView.class);
    target.taxProfit = Utils.findRequiredViewAsType(source, R.id.tax_profit, "field 'taxProfit'", TextView.class);
    target.profitRate = Utils.findRequiredViewAsType(source, R.id.profit_rate, "field 'profitRate'", TextView.class);
    // The field coatAll is bound to the view with id cost_all; the error text names the field, not
    // the id.
    target.coatAll = Utils.findRequiredViewAsType(source, R.id.cost_all, "field 'coatAll'", TextView.class);
    target.profitListview = Utils.findRequiredViewAsType(source, R.id.profit_listview, "field 'profitListview'", ListView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", TextView.class);
    target.profitWarningLayout = Utils.findRequiredViewAsType(source, R.id.profit_warning_layout, "field 'profitWarningLayout'", LinearLayout.class);
    target.goToChargeList = Utils.findRequiredViewAsType(source, R.id.profit_go_to_charge_list, "field 'goToChargeList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountingDate = null;
    target.incomeAll = null;
    target.incomeMain = null;
    target.incomeOther = null;
    target.taxProfit = null;
    target.profitRate = null;
    target.coatAll = null;
    target.profitListview = null;
    target.moreButton = null;
    target.profitWarningLayout = null;
    target.goToChargeList = null;

    // The target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
