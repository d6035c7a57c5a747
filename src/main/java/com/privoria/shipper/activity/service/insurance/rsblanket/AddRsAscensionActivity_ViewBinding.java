/*
 * Binds six views, looked up by the same layout ids, to the fields of AddRsAscensionActivity: the
 * four record texts, the amount input and the submit button. unbind clears them again. The two
 * title views that AddRsAscensionActivity2's binding sets are not touched here.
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

public class AddRsAscensionActivity_ViewBinding<T extends AddRsAscensionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddRsAscensionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view is of another type, so a
    // mismatched layout fails at binding time.
    target.recordInsureUsername = Utils.findRequiredViewAsType(source, R.id.record_insure_username, "field 'recordInsureUsername'", TextView.class);
    target.recordInsuredPerson = Utils.findRequiredViewAsType(source, R.id.record_insured_person, "field 'recordInsuredPerson'", TextView.class);
    target.recordOldMoney = Utils.findRequiredViewAsType(source, R.id.record_old_money, "field 'recordOldMoney'", TextView.class);
    target.recordAddMoney = Utils.findRequiredViewAsType(source, R.id.record_add_money, "field 'recordAddMoney'", EditText.class);
    target.recordAddFee = Utils.findRequiredViewAsType(source, R.id.record_add_fee, "field 'recordAddFee'", TextView.class);
    target.recordSubmitButton = Utils.findRequiredViewAsType(source, R.id.record_submit_button, "field 'recordSubmitButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. After a successful unbind the fields are null, so the views must not
    // be used afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordInsureUsername = null;
    target.recordInsuredPerson = null;
    target.recordOldMoney = null;
    target.recordAddMoney = null;
    target.recordAddFee = null;
    target.recordSubmitButton = null;

    this.target = null;
  }
}
