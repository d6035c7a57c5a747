/*
 * Links IdentityVerifyActivity's two input fields, its button and its hint text to views found by
 * id under a source view, and clears those fields on unbind.
 */
package com.privoria.shipper.activity.service.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class IdentityVerifyActivity_ViewBinding<T extends IdentityVerifyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind call throws.
   */
  protected T target;

  @UiThread
  public IdentityVerifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has a different type.
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.identity_number, "field 'identityNumber'", EditText.class);
    target.identityName = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'identityName'", EditText.class);
    target.identityButton = Utils.findRequiredViewAsType(source, R.id.identity_button, "field 'identityButton'", Button.class);
    target.identityHint = Utils.findRequiredViewAsType(source, R.id.identity_hint, "field 'identityHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.identityNumber = null;
    target.identityName = null;
    target.identityButton = null;
    target.identityHint = null;

    this.target = null;
  }
}
