/*
 * Connects ResetPasswordActivity's old, new and confirm password EditText fields and its commit
 * Button to their views by id under the source view. findRequiredViewAsType throws when any of the
 * four views is missing or has another type. unbind clears the four fields and the target so the
 * activity no longer holds the views.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.changePassOld = Utils.findRequiredViewAsType(source, R.id.change_pass_old, "field 'changePassOld'", EditText.class);
    target.changePassNew = Utils.findRequiredViewAsType(source, R.id.change_pass_new, "field 'changePassNew'", EditText.class);
    target.changePassAgain = Utils.findRequiredViewAsType(source, R.id.change_pass_again, "field 'changePassAgain'", EditText.class);
    target.changePassCommit = Utils.findRequiredViewAsType(source, R.id.change_pass_commit, "field 'changePassCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: target is set to null below, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.changePassOld = null;
    target.changePassNew = null;
    target.changePassAgain = null;
    target.changePassCommit = null;

    this.target = null;
  }
}
