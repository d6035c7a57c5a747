/*
 * Binds the four annotated view fields of AddClientActivity. The constructor looks up each one by
 * id in the source view and casts it. unbind sets the fields and the target back to null. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.privoria.shipper.activity.service.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddClientActivity_ViewBinding<T extends AddClientActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the lookup throw
    // rather than leave the field null.
    target.addClientName = Utils.findRequiredViewAsType(source, R.id.add_client_name, "field 'addClientName'", EditText.class);
    target.addClientPhone = Utils.findRequiredViewAsType(source, R.id.add_client_phone, "field 'addClientPhone'", EditText.class);
    target.addClientMemo = Utils.findRequiredViewAsType(source, R.id.add_client_memo, "field 'addClientMemo'", EditText.class);
    target.addClientButton = Utils.findRequiredViewAsType(source, R.id.add_client_button, "field 'addClientButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addClientName = null;
    target.addClientPhone = null;
    target.addClientMemo = null;
    target.addClientButton = null;

    this.target = null;
  }
}
