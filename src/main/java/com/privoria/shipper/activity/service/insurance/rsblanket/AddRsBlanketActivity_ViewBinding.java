/*
 * Connects the zs-prefixed views of the AddRsBlanketActivity layout, plus the insure check box, to
 * the activity's fields. The constructor finds each view by id in the source view, checks and
 * casts its widget type, and stores it on the target. unbind reverses this by nulling those fields
 * and the stored target. Binding must happen before the activity reads any of the fields, and each
 * binding can be unbound once.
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
 * The generic bound lets any subclass of AddRsBlanketActivity be bound here, and target is then
 * typed as that subclass.
 */
public class AddRsBlanketActivity_ViewBinding<T extends AddRsBlanketActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must be called on the UI thread. Each view is required: if the id is absent or the view has a
   * different type, Butter Knife throws IllegalStateException and names the quoted field in its
   * message. The activity then never runs with a null or mistyped widget.
   */
  @UiThread
  public AddRsBlanketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zsBlanketSaveButton = Utils.findRequiredViewAsType(source, R.id.zs_blanket_save_button, "field 'zsBlanketSaveButton'", Button.class);
    target.zsBlanketSubmitButton = Utils.findRequiredViewAsType(source, R.id.zs_blanket_submit_button, "field 'zsBlanketSubmitButton'", Button.class);
    target.zsBlanketName = Utils.findRequiredViewAsType(source, R.id.zs_blanket_name, "field 'zsBlanketName'", TextView.class);
    target.zsBlanketUsername = Utils.findRequiredViewAsType(source, R.id.zs_blanket_username, "field 'zsBlanketUsername'", TextView.class);
    target.zsBlanketBenefitPerson = Utils.findRequiredViewAsType(source, R.id.zs_blanket_benefit_person, "field 'zsBlanketBenefitPerson'", EditText.class);
    target.zsBlanketStartTime = Utils.findRequiredViewAsType(source, R.id.zs_blanket_start_time, "field 'zsBlanketStartTime'", TextView.class);
    target.zsBlanketStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.zs_blanket_start_time_layout, "field 'zsBlanketStartTimeLayout'", LinearLayout.class);
    target.zsBlanketEndTime = Utils.findRequiredViewAsType(source, R.id.zs_blanket_end_time, "field 'zsBlanketEndTime'", TextView.class);
    target.zsBlanketMoney = Utils.findRequiredViewAsType(source, R.id.zs_blanket_money, "field 'zsBlanketMoney'", EditText.class);
    target.zsBlanketDiscount = Utils.findRequiredViewAsType(source, R.id.zs_blanket_discount, "field 'zsBlanketDiscount'", TextView.class);
    target.zsBlanketFee = Utils.findRequiredViewAsType(source, R.id.zs_blanket_fee, "field 'zsBlanketFee'", TextView.class);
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
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is reset to null, so the activity stops holding the views, and any access
    // after unbinding sees null.
    target.zsBlanketSaveButton = null;
    target.zsBlanketSubmitButton = null;
    target.zsBlanketName = null;
    target.zsBlanketUsername = null;
    target.zsBlanketBenefitPerson = null;
    target.zsBlanketStartTime = null;
    target.zsBlanketStartTimeLayout = null;
    target.zsBlanketEndTime = null;
    target.zsBlanketMoney = null;
    target.zsBlanketDiscount = null;
    target.zsBlanketFee = null;
    target.zsBlanketInvoiceTitle = null;
    target.zsBlanketInvoiceInfo = null;
    target.zsBlanketLinkMan = null;
    target.zsBlanketLinkPhone = null;
    target.zsBlanketLinkAddress = null;
    target.zsBlanketReferrer = null;
    target.insureCheckBox = null;
    target.zsBlanketProtocol = null;

    // Cleared last so the null check above makes the next call fail.
    this.target = null;
  }
}
