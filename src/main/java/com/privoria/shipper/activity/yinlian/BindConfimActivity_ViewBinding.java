/*
 * Connects BindConfimActivity's code input, resend button and confirm button to views found by id.
 * unbind() clears those references and fails if called twice.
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

public class BindConfimActivity_ViewBinding<T extends BindConfimActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once if the id is missing from the inflated layout or has another view
   * type.
   */
  @UiThread
  public BindConfimActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.yinlianPhoneCode = Utils.findRequiredViewAsType(source, R.id.yinlian_phone_code, "field 'yinlianPhoneCode'", EditText.class);
    target.yinlianGetCode = Utils.findRequiredViewAsType(source, R.id.yinlian_get_code, "field 'yinlianGetCode'", Button.class);
    target.bindNewBankButton = Utils.findRequiredViewAsType(source, R.id.bind_new_bank_button, "field 'bindNewBankButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only after the fields are cleared, which lets a repeated unbind() be
    // detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yinlianPhoneCode = null;
    target.yinlianGetCode = null;
    target.bindNewBankButton = null;

    this.target = null;
  }
}
