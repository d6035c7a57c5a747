/*
 * Connects AddYinLianBankActivity's five annotated fields to views found by id under a source
 * view. unbind() later nulls them so the activity no longer holds those views.
 */
package com.privoria.shipper.activity.yinlian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddYinLianBankActivity_ViewBinding<T extends AddYinLianBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddYinLianBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addCardNumber = Utils.findRequiredViewAsType(source, R.id.add_card_number, "field 'addCardNumber'", EditText.class);
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addIdCardAccount = Utils.findRequiredViewAsType(source, R.id.add_id_card_account, "field 'addIdCardAccount'", EditText.class);
    target.addPhoneNumber = Utils.findRequiredViewAsType(source, R.id.add_phone_number, "field 'addPhoneNumber'", EditText.class);
    target.addNewBankButton = Utils.findRequiredViewAsType(source, R.id.add_new_bank_button, "field 'addNewBankButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind() call is caught here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addCardNumber = null;
    target.addName = null;
    target.addIdCardAccount = null;
    target.addPhoneNumber = null;
    target.addNewBankButton = null;

    this.target = null;
  }
}
