/*
 * Binds the two views of AddLianLianBankActivity by id and nulls them again on unbind, which
 * throws if it is called a second time.
 */
package com.privoria.shipper.activity.lianlian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddLianLianBankActivity_ViewBinding<T extends AddLianLianBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddLianLianBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts it to the given class; the quoted
    // field name goes into its error when the view is absent or of the wrong type.
    target.addLianlianCardNumber = Utils.findRequiredViewAsType(source, R.id.add_lianlian_card_number, "field 'addLianlianCardNumber'", EditText.class);
    target.addLianlianBankButton = Utils.findRequiredViewAsType(source, R.id.add_lianlian_bank_button, "field 'addLianlianBankButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addLianlianCardNumber = null;
    target.addLianlianBankButton = null;

    this.target = null;
  }
}
