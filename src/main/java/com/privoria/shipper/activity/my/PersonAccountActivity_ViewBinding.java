/*
 * Connects the three labels of PersonAccountActivity to their views. The constructor finds each
 * view by id under the source view and stores it in the activity's field, and unbind clears the
 * fields again. Utils.findRequiredViewAsType throws when a view is absent or has another type, so
 * the layout must hold all three views.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PersonAccountActivity_ViewBinding<T extends PersonAccountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accountIdNumber = Utils.findRequiredViewAsType(source, R.id.account_id_number, "field 'accountIdNumber'", TextView.class);
    target.accountManageAddress = Utils.findRequiredViewAsType(source, R.id.account_manage_address, "field 'accountManageAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.accountName = null;
    target.accountIdNumber = null;
    target.accountManageAddress = null;

    this.target = null;
  }
}
