/*
 * Binds AddBankCardActivity's eleven annotated view fields to views found under the given root.
 * The constructor stores the target and looks each id up with findRequiredViewAsType. That call
 * throws with the quoted field name when a view is missing or not of the expected class, so once
 * the constructor returns every bound field is non-null. The activity's fields must not be
 * private, or these direct assignments would not compile. unbind reverses the mapping field by
 * field and forgets the target. Adding a @BindView field to the activity needs a matching lookup
 * here and a matching null assignment in unbind, or the new field stays unset.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addNewbankType = Utils.findRequiredViewAsType(source, R.id.add_newbank_type, "field 'addNewbankType'", TextView.class);
    target.addNewBankTypeLine = Utils.findRequiredViewAsType(source, R.id.add_new_bank_type_line, "field 'addNewBankTypeLine'", LinearLayout.class);
    target.addNewbankKaihuhang = Utils.findRequiredViewAsType(source, R.id.add_newbank_kaihuhang, "field 'addNewbankKaihuhang'", TextView.class);
    target.addNewBankZhihangLine = Utils.findRequiredViewAsType(source, R.id.add_new_bank_zhihang_line, "field 'addNewBankZhihangLine'", LinearLayout.class);
    target.addNewbankLocation = Utils.findRequiredViewAsType(source, R.id.add_newbank_location, "field 'addNewbankLocation'", TextView.class);
    target.addNewLocationPart = Utils.findRequiredViewAsType(source, R.id.add_new_location_part, "field 'addNewLocationPart'", LinearLayout.class);
    target.addNewBankZhihangName = Utils.findRequiredViewAsType(source, R.id.add_new_bank_zhihang_name, "field 'addNewBankZhihangName'", EditText.class);
    target.addNewBankNumber = Utils.findRequiredViewAsType(source, R.id.add_new_bank_number, "field 'addNewBankNumber'", EditText.class);
    target.addNewBankAccount = Utils.findRequiredViewAsType(source, R.id.add_new_bank_account, "field 'addNewBankAccount'", EditText.class);
    target.addNewBankRemark = Utils.findRequiredViewAsType(source, R.id.add_new_bank_remark, "field 'addNewBankRemark'", EditText.class);
    target.addNewBankButton = Utils.findRequiredViewAsType(source, R.id.add_new_bank_button, "field 'addNewBankButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addNewbankType = null;
    target.addNewBankTypeLine = null;
    target.addNewbankKaihuhang = null;
    target.addNewBankZhihangLine = null;
    target.addNewbankLocation = null;
    target.addNewLocationPart = null;
    target.addNewBankZhihangName = null;
    target.addNewBankNumber = null;
    target.addNewBankAccount = null;
    target.addNewBankRemark = null;
    target.addNewBankButton = null;

    // Dropping the reference lets the activity be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
