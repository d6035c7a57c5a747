/*
 * Connects IntroduceClientActivity's annotated view fields to the views in an inflated layout and
 * clears them again on unbind. The constructor looks up each view by its id and assigns it to the
 * matching field of the target. unbind nulls every one of those fields, then drops the target,
 * which makes a later unbind call fail.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class IntroduceClientActivity_ViewBinding<T extends IntroduceClientActivity> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  protected T target;

  @UiThread
  public IntroduceClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is used in the error Butter Knife raises if
    // the id is absent or the view has another type.
    target.introduceClientName = Utils.findRequiredViewAsType(source, R.id.introduce_client_name, "field 'introduceClientName'", EditText.class);
    target.introduceClientPhone = Utils.findRequiredViewAsType(source, R.id.introduce_client_phone, "field 'introduceClientPhone'", EditText.class);
    target.introduceClientMemo = Utils.findRequiredViewAsType(source, R.id.introduce_client_memo, "field 'introduceClientMemo'", EditText.class);
    target.introduceRelationship = Utils.findRequiredViewAsType(source, R.id.introduce_relationship, "field 'introduceRelationship'", EditText.class);
    target.introduceRules = Utils.findRequiredViewAsType(source, R.id.introduce_rules, "field 'introduceRules'", TextView.class);
    target.introduceButton = Utils.findRequiredViewAsType(source, R.id.introduce_button, "field 'introduceButton'", Button.class);
    target.agencyButton = Utils.findRequiredViewAsType(source, R.id.agency_button, "field 'agencyButton'", Button.class);
    target.introduceIndustry = Utils.findRequiredViewAsType(source, R.id.introduce_industry, "field 'introduceIndustry'", EditText.class);
    target.introduceCompanyType = Utils.findRequiredViewAsType(source, R.id.introduce_company_type, "field 'introduceCompanyType'", TextView.class);
    target.introduceTaxType = Utils.findRequiredViewAsType(source, R.id.introduce_tax_type, "field 'introduceTaxType'", TextView.class);
    target.introduceTaxCollection = Utils.findRequiredViewAsType(source, R.id.introduce_tax_collection, "field 'introduceTaxCollection'", TextView.class);
    target.introduceAccountingType = Utils.findRequiredViewAsType(source, R.id.introduce_accounting_type, "field 'introduceAccountingType'", TextView.class);
    target.intrduceRadioButton1 = Utils.findRequiredViewAsType(source, R.id.intrduce_radio_button1, "field 'intrduceRadioButton1'", RadioButton.class);
    target.intrduceRadioButton2 = Utils.findRequiredViewAsType(source, R.id.intrduce_radio_button2, "field 'intrduceRadioButton2'", RadioButton.class);
    target.intrduceRadioButton3 = Utils.findRequiredViewAsType(source, R.id.intrduce_radio_button3, "field 'intrduceRadioButton3'", RadioButton.class);
    target.intrduceRadioGroup = Utils.findRequiredViewAsType(source, R.id.intrduce_radio_group, "field 'intrduceRadioGroup'", RadioGroup.class);
    target.introduceClientAward = Utils.findRequiredViewAsType(source, R.id.introduce_client_award, "field 'introduceClientAward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity's views be released once it is done with them.
    target.introduceClientName = null;
    target.introduceClientPhone = null;
    target.introduceClientMemo = null;
    target.introduceRelationship = null;
    target.introduceRules = null;
    target.introduceButton = null;
    target.agencyButton = null;
    target.introduceIndustry = null;
    target.introduceCompanyType = null;
    target.introduceTaxType = null;
    target.introduceTaxCollection = null;
    target.introduceAccountingType = null;
    target.intrduceRadioButton1 = null;
    target.intrduceRadioButton2 = null;
    target.intrduceRadioButton3 = null;
    target.intrduceRadioGroup = null;
    target.introduceClientAward = null;

    this.target = null;
  }
}
