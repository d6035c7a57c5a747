/*
 * Connects a CalculatorValueFragment to its inflated layout. The constructor looks up each bound
 * view by id and assigns it to the fragment's field. For the rate entry, the calculate button and
 * the buy button it also attaches a debounced listener that forwards the tap to the fragment's
 * onClick. These three clickable views are kept in this object's own fields so that unbind() can
 * detach their listeners; unbind() reverses the constructor and may run only once.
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
 * 保险计算器  估价
 */
public class CalculatorValueFragment_ViewBinding<T extends CalculatorValueFragment> implements Unbinder {
  protected T target;

  private View view2131690162;

  private View view2131690164;

  private View view2131690167;

  @UiThread
  public CalculatorValueFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error when the id is missing from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.insureGoodsValue = Utils.findRequiredViewAsType(source, R.id.insure_goods_value, "field 'insureGoodsValue'", EditText.class);
    target.insureYearGoodsValue = Utils.findRequiredViewAsType(source, R.id.insure_year_goods_value, "field 'insureYearGoodsValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.insure_rate_list, "field 'insureRateList' and method 'onClick'");
    target.insureRateList = Utils.castView(view, R.id.insure_rate_list, "field 'insureRateList'", LinearLayout.class);
    view2131690162 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one too closely, then calls
    // doClick, which passes the view to the fragment's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insure_calculator_button, "field 'insureCalculatorButton' and method 'onClick'");
    target.insureCalculatorButton = Utils.castView(view, R.id.insure_calculator_button, "field 'insureCalculatorButton'", Button.class);
    view2131690164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listCalculatorResult = Utils.findRequiredViewAsType(source, R.id.list_calculator_result, "field 'listCalculatorResult'", ListView.class);
    view = Utils.findRequiredView(source, R.id.go_to_buy_insurance, "field 'goToBuyInsurance' and method 'onClick'");
    target.goToBuyInsurance = Utils.castView(view, R.id.go_to_buy_insurance, "field 'goToBuyInsurance'", TextView.class);
    view2131690167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding object is unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureGoodsValue = null;
    target.insureYearGoodsValue = null;
    target.insureRateList = null;
    target.insureCalculatorButton = null;
    target.listTitle = null;
    target.listCalculatorResult = null;
    target.goToBuyInsurance = null;

    // Listeners are removed before the stored views are dropped, so the views stop holding
    // references back to this binding and the fragment.
    view2131690162.setOnClickListener(null);
    view2131690162 = null;
    view2131690164.setOnClickListener(null);
    view2131690164 = null;
    view2131690167.setOnClickListener(null);
    view2131690167 = null;

    this.target = null;
  }
}
