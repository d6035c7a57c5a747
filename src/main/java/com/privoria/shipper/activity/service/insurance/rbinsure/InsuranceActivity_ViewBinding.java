/*
 * Connects the insurance list screen to its layout. The constructor finds 33 views by resource ID
 * inside a given root view, casts each to its declared widget type and writes it straight into the
 * matching field of the activity. unbind later sets those same 33 fields back to null. The two
 * methods run as a pair, constructor first and unbind at most once, and the stored target is the
 * only state linking them.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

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

public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set from construction until unbind, and its
   * null value is how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout holding every listed ID has been inflated under
   * source. Each lookup fails at once with an exception naming the field if its view is missing or
   * of another class, so a renamed or removed ID breaks the screen at bind time.
   */
  @UiThread
  public InsuranceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // Each list is a RecyclerView wrapped by a PtrClassicFrameLayout from the cptr pull-to-refresh
    // library. The insurance pair here and the bill pair below are looked up separately, so both
    // must exist in the same layout.
    target.insuranceRecyclerview = Utils.findRequiredViewAsType(source, R.id.insurance_recyclerview, "field 'insuranceRecyclerview'", RecyclerView.class);
    target.insurancePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.insurance_ptr_classic_framelayout, "field 'insurancePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insuranceLayout'", FrameLayout.class);
    target.insuranceBillLayout = Utils.findRequiredViewAsType(source, R.id.insurance_bill_layout, "field 'insuranceBillLayout'", FrameLayout.class);
    target.addInsuranceButton = Utils.findRequiredViewAsType(source, R.id.add_insurance_button, "field 'addInsuranceButton'", Button.class);
    target.insuranceBillRecyclerview = Utils.findRequiredViewAsType(source, R.id.insurance_bill_recyclerview, "field 'insuranceBillRecyclerview'", RecyclerView.class);
    target.insuranceBillPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.insurance_bill_ptr_classic_framelayout, "field 'insuranceBillPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.addInsuranceBillButton = Utils.findRequiredViewAsType(source, R.id.add_insurance_bill_button, "field 'addInsuranceBillButton'", Button.class);
    target.insuranceSearchView = Utils.findRequiredViewAsType(source, R.id.insurance_search_view, "field 'insuranceSearchView'", LinearLayout.class);
    target.insuranceBillSearchView = Utils.findRequiredViewAsType(source, R.id.insurance_bill_search_view, "field 'insuranceBillSearchView'", LinearLayout.class);
    // The cast succeeds only if the view with this ID is a DrawerLayout or a subclass of it.
    target.insuranceDrawerlayout = Utils.findRequiredViewAsType(source, R.id.insurance_drawerlayout, "field 'insuranceDrawerlayout'", DrawerLayout.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.search_view_layout, "field 'searchViewLayout'", LinearLayout.class);
    // Search form for the insurance list: order ID and start and end time are TextViews, carrier
    // is an EditText, followed by its reset and search buttons. The bill form below repeats this
    // pattern with month, state and receiver.
    target.insuranceOrderId = Utils.findRequiredViewAsType(source, R.id.insurance_order_id, "field 'insuranceOrderId'", TextView.class);
    target.insuranceStartTime = Utils.findRequiredViewAsType(source, R.id.insurance_start_time, "field 'insuranceStartTime'", TextView.class);
    target.insuranceEndTime = Utils.findRequiredViewAsType(source, R.id.insurance_end_time, "field 'insuranceEndTime'", TextView.class);
    target.insuranceCarrier = Utils.findRequiredViewAsType(source, R.id.insurance_carrier, "field 'insuranceCarrier'", EditText.class);
    target.insuranceResetButton = Utils.findRequiredViewAsType(source, R.id.insurance_reset_button, "field 'insuranceResetButton'", Button.class);
    target.insuranceSearchButton = Utils.findRequiredViewAsType(source, R.id.insurance_search_button, "field 'insuranceSearchButton'", Button.class);
    target.insuranceBillMonth = Utils.findRequiredViewAsType(source, R.id.insurance_bill_month, "field 'insuranceBillMonth'", TextView.class);
    target.insuranceBillState = Utils.findRequiredViewAsType(source, R.id.insurance_bill_state, "field 'insuranceBillState'", TextView.class);
    target.insuranceBillStateLayout = Utils.findRequiredViewAsType(source, R.id.insurance_bill_state_layout, "field 'insuranceBillStateLayout'", LinearLayout.class);
    target.insuranceBillReceiver = Utils.findRequiredViewAsType(source, R.id.insurance_bill_receiver, "field 'insuranceBillReceiver'", EditText.class);
    target.insuranceBillResetButton = Utils.findRequiredViewAsType(source, R.id.insurance_bill_reset_button, "field 'insuranceBillResetButton'", Button.class);
    target.insuranceBillSearchButton = Utils.findRequiredViewAsType(source, R.id.insurance_bill_search_button, "field 'insuranceBillSearchButton'", Button.class);
    target.insuranceSendMoney = Utils.findRequiredViewAsType(source, R.id.insurance_send_money, "field 'insuranceSendMoney'", TextView.class);
    target.insuranceOwnMoney = Utils.findRequiredViewAsType(source, R.id.insurance_own_money, "field 'insuranceOwnMoney'", TextView.class);
    target.insuranceSumAmount = Utils.findRequiredViewAsType(source, R.id.insurance_sum_amount, "field 'insuranceSumAmount'", TextView.class);
    target.insuranceSumFee = Utils.findRequiredViewAsType(source, R.id.insurance_sum_fee, "field 'insuranceSumFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the field into a local and checking it for null makes a second unbind fail loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views so they can be collected.
    // This list must name exactly the fields assigned in the constructor, or a missed view stays
    // reachable.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.insuranceRecyclerview = null;
    target.insurancePtrClassicFramelayout = null;
    target.insuranceLayout = null;
    target.insuranceBillLayout = null;
    target.addInsuranceButton = null;
    target.insuranceBillRecyclerview = null;
    target.insuranceBillPtrClassicFramelayout = null;
    target.addInsuranceBillButton = null;
    target.insuranceSearchView = null;
    target.insuranceBillSearchView = null;
    target.insuranceDrawerlayout = null;
    target.searchViewLayout = null;
    target.insuranceOrderId = null;
    target.insuranceStartTime = null;
    target.insuranceEndTime = null;
    target.insuranceCarrier = null;
    target.insuranceResetButton = null;
    target.insuranceSearchButton = null;
    target.insuranceBillMonth = null;
    target.insuranceBillState = null;
    target.insuranceBillStateLayout = null;
    target.insuranceBillReceiver = null;
    target.insuranceBillResetButton = null;
    target.insuranceBillSearchButton = null;
    target.insuranceSendMoney = null;
    target.insuranceOwnMoney = null;
    target.insuranceSumAmount = null;
    target.insuranceSumFee = null;

    // Clearing target last marks the binding as used up, which the null check above relies on.
    this.target = null;
  }
}
