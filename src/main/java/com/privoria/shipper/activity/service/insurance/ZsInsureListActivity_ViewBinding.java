/*
 * Wires thirty-one views of an insurance list screen into fields of a ZsInsureListActivity and
 * later releases them, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id inside the given source view. It checks each view against the field's
 * declared widget class and stores it on the target, so source must already hold a layout
 * containing every one of these ids. unbind reverses this by nulling the same fields and then
 * dropping its own target reference, which makes the binder single-use.
 */
package com.privoria.shipper.activity.service.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * T extends ZsInsureListActivity, so one binder serves the activity or any subclass. It writes the
 * activity's non-private view fields directly.
 */
public class ZsInsureListActivity_ViewBinding<T extends ZsInsureListActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards is how unbind recognises
   * that it has already run.
   */
  protected T target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException, naming
   * the quoted field description, when an id is absent or the view is not of the expected class.
   * Binding stops at that line, so fields above it stay assigned and fields below it stay
   * untouched.
   */
  @UiThread
  public ZsInsureListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each line follows one pattern: find the view by R.id in source, cast it to the class passed
    // last, and assign it to the field of the same name in the description string.
    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.zsInsureRecyclerview = Utils.findRequiredViewAsType(source, R.id.zs_insure_recyclerview, "field 'zsInsureRecyclerview'", RecyclerView.class);
    // Two separate RecyclerView and PtrClassicFrameLayout pairs are bound, one under the insurance
    // ids and one under the bill ids, so each list has its own views.
    target.zsInsurePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.zs_insure_ptr_classic_framelayout, "field 'zsInsurePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.zsInsureSumMoney = Utils.findRequiredViewAsType(source, R.id.zs_insure_sum_money, "field 'zsInsureSumMoney'", TextView.class);
    target.zsInsureSumFee = Utils.findRequiredViewAsType(source, R.id.zs_insure_sum_fee, "field 'zsInsureSumFee'", TextView.class);
    target.addZsInsureButton = Utils.findRequiredViewAsType(source, R.id.add_zs_insure_button, "field 'addZsInsureButton'", Button.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insuranceLayout'", FrameLayout.class);
    target.zsInsureBillRecyclerview = Utils.findRequiredViewAsType(source, R.id.zs_insure_bill_recyclerview, "field 'zsInsureBillRecyclerview'", RecyclerView.class);
    target.zsInsureBillPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.zs_insure_bill_ptr_classic_framelayout, "field 'zsInsureBillPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.addZsInsureBillButton = Utils.findRequiredViewAsType(source, R.id.add_zs_insure_bill_button, "field 'addZsInsureBillButton'", Button.class);
    // From here on, field names and ids diverge: zsInsureBillLayout is found under
    // R.id.insurance_bill_layout, and the zsInsureBill fields further down use insurance_bill ids.
    // Trace a view by its id, not its field name.
    target.zsInsureBillLayout = Utils.findRequiredViewAsType(source, R.id.insurance_bill_layout, "field 'zsInsureBillLayout'", FrameLayout.class);
    target.insuranceOrderId = Utils.findRequiredViewAsType(source, R.id.insurance_order_id, "field 'insuranceOrderId'", EditText.class);
    target.insuranceStartTime = Utils.findRequiredViewAsType(source, R.id.insurance_start_time, "field 'insuranceStartTime'", TextView.class);
    target.insuranceEndTime = Utils.findRequiredViewAsType(source, R.id.insurance_end_time, "field 'insuranceEndTime'", TextView.class);
    target.insuranceCarrier = Utils.findRequiredViewAsType(source, R.id.insurance_carrier, "field 'insuranceCarrier'", EditText.class);
    target.insuranceResetButton = Utils.findRequiredViewAsType(source, R.id.insurance_reset_button, "field 'insuranceResetButton'", Button.class);
    target.insuranceSearchButton = Utils.findRequiredViewAsType(source, R.id.insurance_search_button, "field 'insuranceSearchButton'", Button.class);
    target.insuranceSearchView = Utils.findRequiredViewAsType(source, R.id.insurance_search_view, "field 'insuranceSearchView'", LinearLayout.class);
    target.zsInsureBillMonth = Utils.findRequiredViewAsType(source, R.id.insurance_bill_month, "field 'zsInsureBillMonth'", TextView.class);
    target.zsInsureBillState = Utils.findRequiredViewAsType(source, R.id.insurance_bill_state, "field 'zsInsureBillState'", TextView.class);
    target.zsInsureBillStateLayout = Utils.findRequiredViewAsType(source, R.id.insurance_bill_state_layout, "field 'zsInsureBillStateLayout'", LinearLayout.class);
    target.zsInsureBillReceiver = Utils.findRequiredViewAsType(source, R.id.insurance_bill_receiver, "field 'zsInsureBillReceiver'", EditText.class);
    target.zsInsureBillResetButton = Utils.findRequiredViewAsType(source, R.id.insurance_bill_reset_button, "field 'zsInsureBillResetButton'", Button.class);
    target.zsInsureBillSearchButton = Utils.findRequiredViewAsType(source, R.id.insurance_bill_search_button, "field 'zsInsureBillSearchButton'", Button.class);
    target.zsInsureBillSearchView = Utils.findRequiredViewAsType(source, R.id.insurance_bill_search_view, "field 'zsInsureBillSearchView'", LinearLayout.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.search_view_layout, "field 'searchViewLayout'", LinearLayout.class);
    // DrawerLayout is the support-v4 class, so the layout must declare that same class or the type
    // check in the lookup fails.
    target.insuranceDrawerlayout = Utils.findRequiredViewAsType(source, R.id.insurance_drawerlayout, "field 'insuranceDrawerlayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, any activity code that touches these fields sees null.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.zsInsureRecyclerview = null;
    target.zsInsurePtrClassicFramelayout = null;
    target.zsInsureSumMoney = null;
    target.zsInsureSumFee = null;
    target.addZsInsureButton = null;
    target.insuranceLayout = null;
    target.zsInsureBillRecyclerview = null;
    target.zsInsureBillPtrClassicFramelayout = null;
    target.addZsInsureBillButton = null;
    target.zsInsureBillLayout = null;
    target.insuranceOrderId = null;
    target.insuranceStartTime = null;
    target.insuranceEndTime = null;
    target.insuranceCarrier = null;
    target.insuranceResetButton = null;
    target.insuranceSearchButton = null;
    target.insuranceSearchView = null;
    target.zsInsureBillMonth = null;
    target.zsInsureBillState = null;
    target.zsInsureBillStateLayout = null;
    target.zsInsureBillReceiver = null;
    target.zsInsureBillResetButton = null;
    target.zsInsureBillSearchButton = null;
    target.zsInsureBillSearchView = null;
    target.searchViewLayout = null;
    target.insuranceDrawerlayout = null;

    // Cleared last so the guard above trips on every later call.
    this.target = null;
  }
}
