package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'uninsurableGoToRule' view of UninsurableActivity; the lookup throws if the layout
 * lacks the id or holds another view type.
 */
public class UninsurableActivity_ViewBinding<T extends UninsurableActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UninsurableActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.uninsurableGoToRule = Utils.findRequiredViewAsType(source, R.id.uninsurable_go_to_rule, "field 'uninsurableGoToRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding: the first call sets target to null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field drops the activity's reference to the text view, so it can be released
    // with its layout.
    target.uninsurableGoToRule = null;

    this.target = null;
  }
}
