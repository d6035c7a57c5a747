/*
 * Connects ResetPayPasswordActivity's six views to its fields by id under the source view. These
 * are the old password, code, new password and confirm EditText fields, the get-code TextView and
 * the commit Button. findRequiredViewAsType throws when any view is missing or has another type,
 * so the layout must hold all six. unbind clears every field and then the target.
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

public class ResetPayPasswordActivity_ViewBinding<T extends ResetPayPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.changePayPassOld = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_old, "field 'changePayPassOld'", EditText.class);
    target.changePayPassCode = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_code, "field 'changePayPassCode'", EditText.class);
    target.changePayPassGetCode = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_get_code, "field 'changePayPassGetCode'", TextView.class);
    target.changePayPassNew = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_new, "field 'changePayPassNew'", EditText.class);
    target.changePayPassAgain = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_again, "field 'changePayPassAgain'", EditText.class);
    target.changePayPassCommit = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_commit, "field 'changePayPassCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing these fields after unbind means the activity's listeners must not use them any
    // more, or they will see null.
    target.changePayPassOld = null;
    target.changePayPassCode = null;
    target.changePayPassGetCode = null;
    target.changePayPassNew = null;
    target.changePayPassAgain = null;
    target.changePayPassCommit = null;

    this.target = null;
  }
}
