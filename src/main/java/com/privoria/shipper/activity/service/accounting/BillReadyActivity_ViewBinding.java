/*
 * Connects the views of a BillReadyActivity layout to the activity's fields, and later releases
 * them. The constructor looks up each view in the given source view by its resource id. It assigns
 * the view, checked against the expected widget type, to the matching field of the target. unbind
 * reverses this: it sets every one of those fields to null and drops the target reference. The
 * constructor must run before the activity reads any of these fields, and unbind works only once
 * per binding instance.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class BillReadyActivity_ViewBinding<T extends BillReadyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source or the
   * view has another class, findRequiredViewAsType throws, and the quoted string names the field
   * in the error message.
   */
  @UiThread
  public BillReadyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Read-only figures are bound as TextView; declaring one of these fields with an incompatible
    // type would make the lookup fail.
    target.curMonthIncome = Utils.findRequiredViewAsType(source, R.id.cur_month_income, "field 'curMonthIncome'", TextView.class);
    target.curMonthVatAmount = Utils.findRequiredViewAsType(source, R.id.cur_month_vat_amount, "field 'curMonthVatAmount'", TextView.class);
    target.lastMonthTaxRetained = Utils.findRequiredViewAsType(source, R.id.last_month_tax_retained, "field 'lastMonthTaxRetained'", TextView.class);
    target.addedTaxRate = Utils.findRequiredViewAsType(source, R.id.added_tax_rate, "field 'addedTaxRate'", TextView.class);
    target.profitRate = Utils.findRequiredViewAsType(source, R.id.profit_rate, "field 'profitRate'", TextView.class);
    // Input fields are bound as EditText, several paired with a separate hint TextView bound just
    // after them.
    target.oil16 = Utils.findRequiredViewAsType(source, R.id.oil_16, "field 'oil16'", EditText.class);
    target.oil16Hint = Utils.findRequiredViewAsType(source, R.id.oil_16_hint, "field 'oil16Hint'", TextView.class);
    target.repair16 = Utils.findRequiredViewAsType(source, R.id.repair_16, "field 'repair16'", EditText.class);
    target.repair16Hint = Utils.findRequiredViewAsType(source, R.id.repair_16_hint, "field 'repair16Hint'", TextView.class);
    target.product16 = Utils.findRequiredViewAsType(source, R.id.product_16, "field 'product16'", EditText.class);
    target.fixedAssets16 = Utils.findRequiredViewAsType(source, R.id.fixed_assets_16, "field 'fixedAssets16'", EditText.class);
    target.transportFee10 = Utils.findRequiredViewAsType(source, R.id.transport_fee_10, "field 'transportFee10'", EditText.class);
    target.service6 = Utils.findRequiredViewAsType(source, R.id.service_6, "field 'service6'", EditText.class);
    target.roadToll3 = Utils.findRequiredViewAsType(source, R.id.road_toll_3, "field 'roadToll3'", EditText.class);
    target.roadToll3Hint = Utils.findRequiredViewAsType(source, R.id.road_toll_3_hint, "field 'roadToll3Hint'", TextView.class);
    target.product3 = Utils.findRequiredViewAsType(source, R.id.product_3, "field 'product3'", EditText.class);
    target.addedTaxRateResult = Utils.findRequiredViewAsType(source, R.id.added_tax_rate_result, "field 'addedTaxRateResult'", TextView.class);
    target.adRate = Utils.findRequiredViewAsType(source, R.id.ad_rate, "field 'adRate'", EditText.class);
    target.adRateHint = Utils.findRequiredViewAsType(source, R.id.ad_rate_hint, "field 'adRateHint'", TextView.class);
    target.entertainment = Utils.findRequiredViewAsType(source, R.id.entertainment, "field 'entertainment'", EditText.class);
    target.entertainmentHint = Utils.findRequiredViewAsType(source, R.id.entertainment_hint, "field 'entertainmentHint'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", EditText.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", EditText.class);
    target.financialCost = Utils.findRequiredViewAsType(source, R.id.financial_cost, "field 'financialCost'", EditText.class);
    target.developmentFee = Utils.findRequiredViewAsType(source, R.id.development_fee, "field 'developmentFee'", EditText.class);
    target.profitRateResult = Utils.findRequiredViewAsType(source, R.id.profit_rate_result, "field 'profitRateResult'", TextView.class);
    // The only container in the set, bound as a LinearLayout rather than a text widget.
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", LinearLayout.class);
    target.localZzsfl = Utils.findRequiredViewAsType(source, R.id.local_zzsfl, "field 'localZzsfl'", TextView.class);
    target.localLrl = Utils.findRequiredViewAsType(source, R.id.local_lrl, "field 'localLrl'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields below are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was dropped, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the views, so they are not held
    // after teardown.
    target.curMonthIncome = null;
    target.curMonthVatAmount = null;
    target.lastMonthTaxRetained = null;
    target.addedTaxRate = null;
    target.profitRate = null;
    target.oil16 = null;
    target.oil16Hint = null;
    target.repair16 = null;
    target.repair16Hint = null;
    target.product16 = null;
    target.fixedAssets16 = null;
    target.transportFee10 = null;
    target.service6 = null;
    target.roadToll3 = null;
    target.roadToll3Hint = null;
    target.product3 = null;
    target.addedTaxRateResult = null;
    target.adRate = null;
    target.adRateHint = null;
    target.entertainment = null;
    target.entertainmentHint = null;
    target.other = null;
    target.manager = null;
    target.financialCost = null;
    target.developmentFee = null;
    target.profitRateResult = null;
    target.hintLayout = null;
    target.localZzsfl = null;
    target.localLrl = null;

    // Clearing target arms the guard above for any later call.
    this.target = null;
  }
}
