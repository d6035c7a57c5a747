/*
 * Binds the four views of the license captcha screen into a ManageLicenseActivity and clears them
 * again. Each lookup throws, naming the field, if its id is missing or the view has another type.
 * unbind nulls all four fields and the target, so a second unbind throws.
 */
package com.privoria.shipper.activity.deal.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ManageLicenseActivity_ViewBinding<T extends ManageLicenseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageLicenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field named button is bound to go_to_show_manage_licenses, the view whose clicks start
    // verification.
    target.button = Utils.findRequiredViewAsType(source, R.id.go_to_show_manage_licenses, "field 'button'", Button.class);
    target.manageEdittext = Utils.findRequiredViewAsType(source, R.id.manage_edittext, "field 'manageEdittext'", EditText.class);
    target.manageCodeImage = Utils.findRequiredViewAsType(source, R.id.manage_code_image, "field 'manageCodeImage'", ImageView.class);
    target.manageChangeImage = Utils.findRequiredViewAsType(source, R.id.manage_change_image, "field 'manageChangeImage'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.manageEdittext = null;
    target.manageCodeImage = null;
    target.manageChangeImage = null;

    // A null target is what makes a repeated unbind fail at the guard above.
    this.target = null;
  }
}
