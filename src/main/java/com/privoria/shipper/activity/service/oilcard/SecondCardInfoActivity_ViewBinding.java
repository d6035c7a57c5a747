/*
 * Binds the two text views of a SecondCardInfoActivity by looking each one up by ID in the given
 * source view and storing it in the activity's fields. Unbind later clears those fields and the
 * stored target.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class SecondCardInfoActivity_ViewBinding<T extends SecondCardInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecondCardInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.goToMainCard = Utils.findRequiredViewAsType(source, R.id.go_to_main_card, "field 'goToMainCard'", TextView.class);
    target.goToMail = Utils.findRequiredViewAsType(source, R.id.go_to_mail, "field 'goToMail'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goToMainCard = null;
    target.goToMail = null;

    this.target = null;
  }
}
