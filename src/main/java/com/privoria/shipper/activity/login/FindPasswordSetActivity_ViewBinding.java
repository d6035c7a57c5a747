/*
 * Binds both password fields and the submit button of FindPasswordSetActivity by id, and clears
 * them on unbind.
 */
package com.privoria.shipper.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class FindPasswordSetActivity_ViewBinding<T extends FindPasswordSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindPasswordSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the constructor throw, naming the field in the
    // message.
    target.findPassSetPass = Utils.findRequiredViewAsType(source, R.id.find_pass_set_pass, "field 'findPassSetPass'", EditText.class);
    target.findPassSetAgain = Utils.findRequiredViewAsType(source, R.id.find_pass_set_again, "field 'findPassSetAgain'", EditText.class);
    target.findPassSetButton = Utils.findRequiredViewAsType(source, R.id.find_pass_set_button, "field 'findPassSetButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPassSetPass = null;
    target.findPassSetAgain = null;
    target.findPassSetButton = null;

    this.target = null;
  }
}
