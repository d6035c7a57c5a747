/*
 * Connects ReferrerActivity's referrer name label and its clickable row to their views by id under
 * the source view. unbind clears both fields and the target. A missing view or a view of another
 * type makes the constructor throw.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ReferrerActivity_ViewBinding<T extends ReferrerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReferrerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.referrerName = Utils.findRequiredViewAsType(source, R.id.referrer_name, "field 'referrerName'", TextView.class);
    target.goToReferrer = Utils.findRequiredViewAsType(source, R.id.go_to_referrer, "field 'goToReferrer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.referrerName = null;
    target.goToReferrer = null;

    this.target = null;
  }
}
