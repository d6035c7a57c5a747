/*
 * Binds the list and button of RegisterBlanketActivity2's layout to its fields by resource id and
 * clears them on unbind. The source view must contain both ids with matching types or the lookup
 * fails; unbind may run only once.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class RegisterBlanketActivity2_ViewBinding<T extends RegisterBlanketActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterBlanketActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.registerList = Utils.findRequiredViewAsType(source, R.id.register_list, "field 'registerList'", ListView.class);
    target.goToRegister = Utils.findRequiredViewAsType(source, R.id.go_to_register, "field 'goToRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerList = null;
    target.goToRegister = null;

    this.target = null;
  }
}
