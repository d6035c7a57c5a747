/*
 * Binds TaxBearingRateActivity's list, chart, three text views and icon to the views of a layout
 * by id, and unbind later sets those fields back to null. unbind may run only once per binding,
 * because the cleared target makes a second call throw.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.privoria.shipper.R;

public class TaxBearingRateActivity_ViewBinding<T extends TaxBearingRateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaxBearingRateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six ids, including a HorizontalBarChart at chart2.
    target.taxListview = Utils.findRequiredViewAsType(source, R.id.tax_listview, "field 'taxListview'", ListView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", HorizontalBarChart.class);
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    target.allIncome = Utils.findRequiredViewAsType(source, R.id.all_income, "field 'allIncome'", TextView.class);
    target.taxRate = Utils.findRequiredViewAsType(source, R.id.tax_rate, "field 'taxRate'", TextView.class);
    target.taxBearingIcon = Utils.findRequiredViewAsType(source, R.id.tax_bearing_icon, "field 'taxBearingIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taxListview = null;
    target.chart2 = null;
    target.accountingDate = null;
    target.allIncome = null;
    target.taxRate = null;
    target.taxBearingIcon = null;

    this.target = null;
  }
}
