/*
 * Binds the nineteen views of AddZsBlanketActivity by looking each one up by resource id in the
 * given source view and assigning it to the matching field of the target, and later clears those
 * fields. The constructor must run first, on the UI thread, so the activity's fields are non-null
 * before its own code uses them. unbind reverses every assignment and drops the target reference,
 * so a second unbind call fails fast instead of silently doing nothing.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * The type bound on T lets the same binding fill the inherited fields of any subclass of
 * AddZsBlanketActivity in the same way.
 */
public class AddZsBlanketActivity_ViewBinding<T extends AddZsBlanketActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which treats the null as its
   * already-cleared marker.
   */
  protected T target;

  @UiThread
  public AddZsBlanketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist under that id and to be of the stated class. Otherwise
    // findRequiredViewAsType throws an IllegalStateException whose message uses the quoted field
    // description, so a layout that drops or retypes a view fails here rather than as a later
    // NullPointerException in the activity.
    target.zsBlanketSaveButton = Utils.findRequiredViewAsType(source, R.id.zs_blanket_save_button, "field 'zsBlanketSaveButton'", Button.class);
    target.zsBlanketSubmitButton = Utils.findRequiredViewAsType(source, R.id.zs_blanket_submit_button, "field 'zsBlanketSubmitButton'", Button.class);
    target.zsBlanketName = Utils.findRequiredViewAsType(source, R.id.zs_blanket_name, "field 'zsBlanketName'", TextView.class);
    target.zsBlanketUsername = Utils.findRequiredViewAsType(source, R.id.zs_blanket_username, "field 'zsBlanketUsername'", TextView.class);
    target.zsBlanketBenefitPerson = Utils.findRequiredViewAsType(source, R.id.zs_blanket_benefit_person, "field 'zsBlanketBenefitPerson'", EditText.class);
    target.zsBlanketStartTime = Utils.findRequiredViewAsType(source, R.id.zs_blanket_start_time, "field 'zsBlanketStartTime'", TextView.class);
    target.zsBlanketStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.zs_blanket_start_time_layout, "field 'zsBlanketStartTimeLayout'", LinearLayout.class);
    target.zsBlanketEndTime = Utils.findRequiredViewAsType(source, R.id.zs_blanket_end_time, "field 'zsBlanketEndTime'", TextView.class);
    target.zsBlanketMoney = Utils.findRequiredViewAsType(source, R.id.zs_blanket_money, "field 'zsBlanketMoney'", EditText.class);
    target.zsBlanketFee = Utils.findRequiredViewAsType(source, R.id.zs_blanket_fee, "field 'zsBlanketFee'", TextView.class);
    target.zsBlanketDiscount = Utils.findRequiredViewAsType(source, R.id.zs_blanket_discount, "field 'zsBlanketDiscount'", TextView.class);
    target.zsBlanketInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.zs_blanket_invoice_title, "field 'zsBlanketInvoiceTitle'", EditText.class);
    target.zsBlanketInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.zs_blanket_invoice_info, "field 'zsBlanketInvoiceInfo'", EditText.class);
    target.zsBlanketLinkMan = Utils.findRequiredViewAsType(source, R.id.zs_blanket_link_man, "field 'zsBlanketLinkMan'", EditText.class);
    target.zsBlanketLinkPhone = Utils.findRequiredViewAsType(source, R.id.zs_blanket_link_phone, "field 'zsBlanketLinkPhone'", EditText.class);
    target.zsBlanketLinkAddress = Utils.findRequiredViewAsType(source, R.id.zs_blanket_link_address, "field 'zsBlanketLinkAddress'", EditText.class);
    target.zsBlanketReferrer = Utils.findRequiredViewAsType(source, R.id.zs_blanket_referrer, "field 'zsBlanketReferrer'", EditText.class);
    target.insureCheckBox = Utils.findRequiredViewAsType(source, R.id.insure_check_box, "field 'insureCheckBox'", CheckBox.class);
    target.zsBlanketProtocol = Utils.findRequiredViewAsType(source, R.id.zs_blanket_protocol, "field 'zsBlanketProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the null check and every clear below work on one reference.
    T target = this.target;
    // A second call to unbind reaches this throw, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views after unbinding; any later use of
    // these fields in the activity throws NullPointerException.
    target.zsBlanketSaveButton = null;
    target.zsBlanketSubmitButton = null;
    target.zsBlanketName = null;
    target.zsBlanketUsername = null;
    target.zsBlanketBenefitPerson = null;
    target.zsBlanketStartTime = null;
    target.zsBlanketStartTimeLayout = null;
    target.zsBlanketEndTime = null;
    target.zsBlanketMoney = null;
    target.zsBlanketFee = null;
    target.zsBlanketDiscount = null;
    target.zsBlanketInvoiceTitle = null;
    target.zsBlanketInvoiceInfo = null;
    target.zsBlanketLinkMan = null;
    target.zsBlanketLinkPhone = null;
    target.zsBlanketLinkAddress = null;
    target.zsBlanketReferrer = null;
    target.insureCheckBox = null;
    target.zsBlanketProtocol = null;

    // Clearing the reference last arms the null check above for any repeated call.
    this.target = null;
  }
}
