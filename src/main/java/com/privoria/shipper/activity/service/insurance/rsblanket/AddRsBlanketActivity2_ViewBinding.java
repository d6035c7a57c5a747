/*
 * Binds the views of the AddRsBlanketActivity2 layout to the activity's fields, and later clears
 * them. The constructor finds each view by its resource id inside the source view, casts it to the
 * declared widget type and stores it on the target. unbind then sets the same fields to null and
 * drops the target. The constructor has to run before the activity uses any of these fields, and
 * unbind can succeed only once per binding instance.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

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
 * Because of the type parameter, a subclass of AddRsBlanketActivity2 can be bound by this code,
 * and target is then typed as that subclass.
 */
public class AddRsBlanketActivity2_ViewBinding<T extends AddRsBlanketActivity2> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. unbind uses this null state to reject a
   * second call.
   */
  protected T target;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing or the view has another
   * type, Butter Knife throws IllegalStateException, and the quoted field name is used in that
   * message. A layout mismatch therefore fails here, not later as a NullPointerException in the
   * activity.
   */
  @UiThread
  public AddRsBlanketActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.rsBlanketSaveButton = Utils.findRequiredViewAsType(source, R.id.rs_blanket_save_button, "field 'rsBlanketSaveButton'", Button.class);
    target.rsBlanketSubmitButton = Utils.findRequiredViewAsType(source, R.id.rs_blanket_submit_button, "field 'rsBlanketSubmitButton'", Button.class);
    target.rsBlanketName = Utils.findRequiredViewAsType(source, R.id.rs_blanket_name, "field 'rsBlanketName'", TextView.class);
    target.rsBlanketCompany = Utils.findRequiredViewAsType(source, R.id.rs_blanket_company, "field 'rsBlanketCompany'", TextView.class);
    target.rsBlanketUsername = Utils.findRequiredViewAsType(source, R.id.rs_blanket_username, "field 'rsBlanketUsername'", TextView.class);
    target.rsBlanketBenefitPerson = Utils.findRequiredViewAsType(source, R.id.rs_blanket_benefit_person, "field 'rsBlanketBenefitPerson'", EditText.class);
    target.rsBlanketStartTime = Utils.findRequiredViewAsType(source, R.id.rs_blanket_start_time, "field 'rsBlanketStartTime'", TextView.class);
    target.rsBlanketStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.rs_blanket_start_time_layout, "field 'rsBlanketStartTimeLayout'", LinearLayout.class);
    target.rsBlanketEndTime = Utils.findRequiredViewAsType(source, R.id.rs_blanket_end_time, "field 'rsBlanketEndTime'", TextView.class);
    target.rsBlanketMoney = Utils.findRequiredViewAsType(source, R.id.rs_blanket_money, "field 'rsBlanketMoney'", EditText.class);
    target.rsBlanketDiscount = Utils.findRequiredViewAsType(source, R.id.rs_blanket_discount, "field 'rsBlanketDiscount'", TextView.class);
    target.rsBlanketFee = Utils.findRequiredViewAsType(source, R.id.rs_blanket_fee, "field 'rsBlanketFee'", TextView.class);
    target.rsBlanketInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rs_blanket_invoice_title, "field 'rsBlanketInvoiceTitle'", EditText.class);
    target.rsBlanketInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rs_blanket_invoice_info, "field 'rsBlanketInvoiceInfo'", EditText.class);
    target.rsBlanketLinkMan = Utils.findRequiredViewAsType(source, R.id.rs_blanket_link_man, "field 'rsBlanketLinkMan'", EditText.class);
    target.rsBlanketLinkPhone = Utils.findRequiredViewAsType(source, R.id.rs_blanket_link_phone, "field 'rsBlanketLinkPhone'", EditText.class);
    target.rsBlanketLinkAddress = Utils.findRequiredViewAsType(source, R.id.rs_blanket_link_address, "field 'rsBlanketLinkAddress'", EditText.class);
    target.rsBlanketReferrer = Utils.findRequiredViewAsType(source, R.id.rs_blanket_referrer, "field 'rsBlanketReferrer'", EditText.class);
    target.insureCheckBox = Utils.findRequiredViewAsType(source, R.id.insure_check_box, "field 'insureCheckBox'", CheckBox.class);
    target.rsBlanketProtocol = Utils.findRequiredViewAsType(source, R.id.rs_blanket_protocol, "field 'rsBlanketProtocol'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null releases the views, so the activity no longer holds the old view
    // tree. Code that reads these fields after unbinding gets null.
    target.rsBlanketSaveButton = null;
    target.rsBlanketSubmitButton = null;
    target.rsBlanketName = null;
    target.rsBlanketCompany = null;
    target.rsBlanketUsername = null;
    target.rsBlanketBenefitPerson = null;
    target.rsBlanketStartTime = null;
    target.rsBlanketStartTimeLayout = null;
    target.rsBlanketEndTime = null;
    target.rsBlanketMoney = null;
    target.rsBlanketDiscount = null;
    target.rsBlanketFee = null;
    target.rsBlanketInvoiceTitle = null;
    target.rsBlanketInvoiceInfo = null;
    target.rsBlanketLinkMan = null;
    target.rsBlanketLinkPhone = null;
    target.rsBlanketLinkAddress = null;
    target.rsBlanketReferrer = null;
    target.insureCheckBox = null;
    target.rsBlanketProtocol = null;

    // target is cleared only after all fields are nulled, and this is what makes the guard above
    // reject a repeated call.
    this.target = null;
  }
}
