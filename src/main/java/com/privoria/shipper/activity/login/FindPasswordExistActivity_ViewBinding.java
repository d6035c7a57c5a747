/*
 * Binds the user name field and the submit button of FindPasswordExistActivity by id and nulls
 * them on unbind, which throws if it is called a second time.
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

public class FindPasswordExistActivity_ViewBinding<T extends FindPasswordExistActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindPasswordExistActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the layout lacks the id or holds a different
    // view type there.
    target.findPassExistUsername = Utils.findRequiredViewAsType(source, R.id.find_pass_exist_username, "field 'findPassExistUsername'", EditText.class);
    target.findPassExistButton = Utils.findRequiredViewAsType(source, R.id.find_pass_exist_button, "field 'findPassExistButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPassExistUsername = null;
    target.findPassExistButton = null;

    this.target = null;
  }
}
