/*
 * Links the six views of the turnover increase form to the activity's fields through ButterKnife's
 * Unbinder contract. The constructor fills each field from source by id and type, and unbind sets
 * them all back to null and then drops the target. A second unbind call throws.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddZsAscensionActivity_ViewBinding<T extends AddZsAscensionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddZsAscensionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field name in the message.
    target.recordInsureUsername = Utils.findRequiredViewAsType(source, R.id.record_insure_username, "field 'recordInsureUsername'", TextView.class);
    target.recordInsuredPerson = Utils.findRequiredViewAsType(source, R.id.record_insured_person, "field 'recordInsuredPerson'", TextView.class);
    target.recordOldMoney = Utils.findRequiredViewAsType(source, R.id.record_old_money, "field 'recordOldMoney'", TextView.class);
    target.recordAddMoney = Utils.findRequiredViewAsType(source, R.id.record_add_money, "field 'recordAddMoney'", EditText.class);
    target.recordAddFee = Utils.findRequiredViewAsType(source, R.id.record_add_fee, "field 'recordAddFee'", TextView.class);
    target.recordSubmitButton = Utils.findRequiredViewAsType(source, R.id.record_submit_button, "field 'recordSubmitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails before any change, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordInsureUsername = null;
    target.recordInsuredPerson = null;
    target.recordOldMoney = null;
    target.recordAddMoney = null;
    target.recordAddFee = null;
    target.recordSubmitButton = null;

    // Cleared after the fields so the null check above catches a repeated call.
    this.target = null;
  }
}
