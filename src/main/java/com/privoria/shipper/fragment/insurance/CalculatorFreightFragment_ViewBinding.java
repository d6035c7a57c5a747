/*
 * Binds CalculatorFreightFragment's annotated views from an inflated layout and wires three of
 * them so clicks reach the fragment's onClick. For each clickable view, it looks the view up once,
 * stores it as the field, and keeps it here as well, so unbind() can later detach the
 * DebouncingOnClickListener it installs. unbind() nulls the fields, removes those listeners, and
 * clears the target; calling it twice throws IllegalStateException.
 */
package com.privoria.shipper.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 货运险 计算器
 */
public class CalculatorFreightFragment_ViewBinding<T extends CalculatorFreightFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listeners; the fragment's own fields are nulled first and
   * could not serve.
   */
  private View insureRateListClick;
  private View insureCalculatorButtonClick;
  private View goToBuyInsuranceClick;

  /**
   * target is final so the anonymous listeners below can capture it and forward clicks.
   */
  @UiThread public CalculatorFreightFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.insureCarryMoney =
        Utils.findRequiredViewAsType(source, R.id.insure_carry_money, "field 'insureCarryMoney'",
            EditText.class);
    target.insureGoodsValue =
        Utils.findRequiredViewAsType(source, R.id.insure_goods_value, "field 'insureGoodsValue'",
            EditText.class);
    target.insureYearCarryMoney =
        Utils.findRequiredViewAsType(source, R.id.insure_year_carry_money,
            "field 'insureYearCarryMoney'", EditText.class);
    // A plain lookup followed by castView, because the same view is needed both as the typed field
    // and as the listener host; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.insure_rate_list, "field 'insureRateList' and method 'onClick'");
    target.insureRateList =
        Utils.castView(view, R.id.insure_rate_list, "field 'insureRateList'",
            LinearLayout.class);
    insureRateListClick = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click before calling doClick, so
    // a double tap on the calculate button does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.insure_calculator_button, "field 'insureCalculatorButton' and method 'onClick'");
    target.insureCalculatorButton =
        Utils.castView(view, R.id.insure_calculator_button, "field 'insureCalculatorButton'",
            Button.class);
    insureCalculatorButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listCalculatorResult =
        Utils.findRequiredViewAsType(source, R.id.list_calculator_result, "field 'listCalculatorResult'",
            ListView.class);
    view = Utils.findRequiredView(source, R.id.go_to_buy_insurance, "field 'goToBuyInsurance' and method 'onClick'");
    target.goToBuyInsurance =
        Utils.castView(view, R.id.go_to_buy_insurance, "field 'goToBuyInsurance'",
            TextView.class);
    goToBuyInsuranceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityInsureCalculator =
        Utils.findRequiredViewAsType(source, R.id.activity_insure_calculator,
            "field 'activityInsureCalculator'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureCarryMoney = null;
    target.insureGoodsValue = null;
    target.insureYearCarryMoney = null;
    target.insureRateList = null;
    target.insureCalculatorButton = null;
    target.listTitle = null;
    target.listCalculatorResult = null;
    target.goToBuyInsurance = null;
    target.activityInsureCalculator = null;

    // Detaching the listeners means a later click on the old views no longer reaches a fragment
    // whose fields are already null.
    insureRateListClick.setOnClickListener(null);
    insureRateListClick = null;
    insureCalculatorButtonClick.setOnClickListener(null);
    insureCalculatorButtonClick = null;
    goToBuyInsuranceClick.setOnClickListener(null);
    goToBuyInsuranceClick = null;

    this.target = null;
  }
}
