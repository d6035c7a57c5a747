/*
 * Connects AddRsAscensionActivity2 to its layout. The constructor looks up eight views by id in
 * the given source view and stores them in the activity's bound fields, and unbind sets them back
 * to null. Those fields stay null until the constructor has run.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Holds the target until unbind; a null target marks bindings already cleared.
 */
public class AddRsAscensionActivity2_ViewBinding<T extends AddRsAscensionActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public AddRsAscensionActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in its message. A layout without one of these views therefore fails at binding
    // time rather than on first use.
    target.recordInsureUsername = Utils.findRequiredViewAsType(source, R.id.record_insure_username, "field 'recordInsureUsername'", TextView.class);
    target.recordInsuredPerson = Utils.findRequiredViewAsType(source, R.id.record_insured_person, "field 'recordInsuredPerson'", TextView.class);
    target.recordOldMoney = Utils.findRequiredViewAsType(source, R.id.record_old_money, "field 'recordOldMoney'", TextView.class);
    target.recordAddMoney = Utils.findRequiredViewAsType(source, R.id.record_add_money, "field 'recordAddMoney'", EditText.class);
    target.recordAddFee = Utils.findRequiredViewAsType(source, R.id.record_add_fee, "field 'recordAddFee'", TextView.class);
    target.recordSubmitButton = Utils.findRequiredViewAsType(source, R.id.record_submit_button, "field 'recordSubmitButton'", Button.class);
    target.oldMoneyTitle = Utils.findRequiredViewAsType(source, R.id.old_money_title, "field 'oldMoneyTitle'", TextView.class);
    target.addMoneyTitle = Utils.findRequiredViewAsType(source, R.id.add_money_title, "field 'addMoneyTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordInsureUsername = null;
    target.recordInsuredPerson = null;
    target.recordOldMoney = null;
    target.recordAddMoney = null;
    target.recordAddFee = null;
    target.recordSubmitButton = null;
    target.oldMoneyTitle = null;
    target.addMoneyTitle = null;

    this.target = null;
  }
}
