/*
 * Wires the six views of the bind-phone layout onto a BindPhoneActivity's fields by id and clears
 * them in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id
 * is absent or the view has a different type. A layout missing any of these ids therefore fails
 * when the views are bound, not later inside a click handler.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bindCurrentPhone = Utils.findRequiredViewAsType(source, R.id.bind_current_phone, "field 'bindCurrentPhone'", TextView.class);
    target.bindEditCode = Utils.findRequiredViewAsType(source, R.id.bind_edit_code, "field 'bindEditCode'", EditText.class);
    target.bindGetCode = Utils.findRequiredViewAsType(source, R.id.bind_get_code, "field 'bindGetCode'", TextView.class);
    target.bindNewPhone = Utils.findRequiredViewAsType(source, R.id.bind_new_phone, "field 'bindNewPhone'", EditText.class);
    target.bindLoginPassword = Utils.findRequiredViewAsType(source, R.id.bind_login_password, "field 'bindLoginPassword'", EditText.class);
    target.bindCommit = Utils.findRequiredViewAsType(source, R.id.bind_commit, "field 'bindCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, the target reference is null and every
    // bound field has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindCurrentPhone = null;
    target.bindEditCode = null;
    target.bindGetCode = null;
    target.bindNewPhone = null;
    target.bindLoginPassword = null;
    target.bindCommit = null;

    this.target = null;
  }
}
