/*
 * Binds the code field, the phone label, the get-code view and the submit button of
 * FindPasswordSendActivity by id, and nulls all four on unbind.
 */
package com.privoria.shipper.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class FindPasswordSendActivity_ViewBinding<T extends FindPasswordSendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindPasswordSendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.findPassSendCode = Utils.findRequiredViewAsType(source, R.id.find_pass_send_code, "field 'findPassSendCode'", EditText.class);
    // phoneText and findPassSendGetCode are bound as TextView, so any TextView subclass in the
    // layout fits; a mismatched type makes the lookup throw with the quoted field name.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.find_pass_send_phone, "field 'phoneText'", TextView.class);
    target.findPassSendGetCode = Utils.findRequiredViewAsType(source, R.id.find_pass_send_get_code, "field 'findPassSendGetCode'", TextView.class);
    target.findPassSendButton = Utils.findRequiredViewAsType(source, R.id.find_pass_send_button, "field 'findPassSendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one nulled target; the clearing below stops the
    // activity from holding on to stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPassSendCode = null;
    target.phoneText = null;
    target.findPassSendGetCode = null;
    target.findPassSendButton = null;

    this.target = null;
  }
}
