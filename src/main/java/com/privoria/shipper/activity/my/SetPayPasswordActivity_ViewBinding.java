/*
 * Links SetPayPasswordActivity's five annotated view fields to views looked up by id in a source
 * view, and clears those links again. The constructor looks up each field with
 * findRequiredViewAsType, which also checks that the view has the expected type. unbind sets every
 * field and the stored target to null.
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

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setPayPassCode = Utils.findRequiredViewAsType(source, R.id.set_pay_pass_code, "field 'setPayPassCode'", EditText.class);
    target.setPaypassToGetCode = Utils.findRequiredViewAsType(source, R.id.set_pay_pass_to_get_code, "field 'setPaypassToGetCode'", TextView.class);
    target.setPayPassNew = Utils.findRequiredViewAsType(source, R.id.set_pay_pass_new, "field 'setPayPassNew'", EditText.class);
    target.setPayPassAgain = Utils.findRequiredViewAsType(source, R.id.set_pay_pass_again, "field 'setPayPassAgain'", EditText.class);
    target.setPayPassButton = Utils.findRequiredViewAsType(source, R.id.set_pay_pass_button, "field 'setPayPassButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPayPassCode = null;
    target.setPaypassToGetCode = null;
    target.setPayPassNew = null;
    target.setPayPassAgain = null;
    target.setPayPassButton = null;

    this.target = null;
  }
}
