/*
 * Binds the sixteen view fields of SubmitBillActivity to views in a given root view, and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or has the wrong class. unbind sets every field and the stored target to
 * null, so a second call to unbind fails with IllegalStateException. Binding must happen before
 * the activity's listeners and loaders use these fields.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class SubmitBillActivity_ViewBinding<T extends SubmitBillActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  @SuppressWarnings({"UnusedDeclaration", "deprecation"})
  public SubmitBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from source or
    // is not of the given class.
    target.submitBillCommonInfo = Utils.findRequiredViewAsType(source, R.id.submit_bill_common_info, "field 'submitBillCommonInfo'", TextView.class);
    target.submitBillRadioButton1 = Utils.findRequiredViewAsType(source, R.id.submit_bill_radio_button1, "field 'submitBillRadioButton1'", RadioButton.class);
    target.submitBillRadioButton2 = Utils.findRequiredViewAsType(source, R.id.submit_bill_radio_button2, "field 'submitBillRadioButton2'", RadioButton.class);
    target.submitBillRadioGroup = Utils.findRequiredViewAsType(source, R.id.submit_bill_radio_group, "field 'submitBillRadioGroup'", RadioGroup.class);
    target.submitBillName = Utils.findRequiredViewAsType(source, R.id.submit_bill_name, "field 'submitBillName'", EditText.class);
    target.submitBillAddress = Utils.findRequiredViewAsType(source, R.id.submit_bill_address, "field 'submitBillAddress'", EditText.class);
    target.submitBillPhone = Utils.findRequiredViewAsType(source, R.id.submit_bill_phone, "field 'submitBillPhone'", EditText.class);
    target.submitBillMailInfoLayout = Utils.findRequiredViewAsType(source, R.id.submit_bill_mail_info_layout, "field 'submitBillMailInfoLayout'", LinearLayout.class);
    target.submitBillDate = Utils.findRequiredViewAsType(source, R.id.submit_bill_date, "field 'submitBillDate'", TextView.class);
    target.submitBillType = Utils.findRequiredViewAsType(source, R.id.submit_bill_type, "field 'submitBillType'", TextView.class);
    target.submitBillCompanyName = Utils.findRequiredViewAsType(source, R.id.submit_bill_company_name, "field 'submitBillCompanyName'", TextView.class);
    target.submitBillAmount = Utils.findRequiredViewAsType(source, R.id.submit_bill_amount, "field 'submitBillAmount'", TextView.class);
    target.submitBillTaxRate = Utils.findRequiredViewAsType(source, R.id.submit_bill_tax_rate, "field 'submitBillTaxRate'", TextView.class);
    target.submitBillMoney = Utils.findRequiredViewAsType(source, R.id.submit_bill_money, "field 'submitBillMoney'", TextView.class);
    target.submitBillCancelButton = Utils.findRequiredViewAsType(source, R.id.submit_bill_cancel_button, "field 'submitBillCancelButton'", Button.class);
    target.submitBillButton = Utils.findRequiredViewAsType(source, R.id.submit_bill_button, "field 'submitBillButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here makes a double unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so any later use of a field
    // after unbind hits a null.
    target.submitBillCommonInfo = null;
    target.submitBillRadioButton1 = null;
    target.submitBillRadioButton2 = null;
    target.submitBillRadioGroup = null;
    target.submitBillName = null;
    target.submitBillAddress = null;
    target.submitBillPhone = null;
    target.submitBillMailInfoLayout = null;
    target.submitBillDate = null;
    target.submitBillType = null;
    target.submitBillCompanyName = null;
    target.submitBillAmount = null;
    target.submitBillTaxRate = null;
    target.submitBillMoney = null;
    target.submitBillCancelButton = null;
    target.submitBillButton = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
