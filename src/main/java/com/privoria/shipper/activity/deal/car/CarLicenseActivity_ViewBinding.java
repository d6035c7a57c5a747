/*
 * Wires the four views of CarLicenseActivity's layout into its annotated fields and clears them
 * again on unbind. The constructor looks each view up by id inside source and casts it to the
 * field's type; a missing or wrongly typed view fails right there, with the quoted field name used
 * in the error text. unbind nulls those fields and then the stored target, so calling it a second
 * time throws.
 */
package com.privoria.shipper.activity.deal.car;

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

public class CarLicenseActivity_ViewBinding<T extends CarLicenseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarLicenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.carLicenseEdittext = Utils.findRequiredViewAsType(source, R.id.car_license_edittext, "field 'carLicenseEdittext'", EditText.class);
    target.carLicenseCodeImage = Utils.findRequiredViewAsType(source, R.id.car_license_code_image, "field 'carLicenseCodeImage'", ImageView.class);
    target.carLicenseCodeChange = Utils.findRequiredViewAsType(source, R.id.car_license_code_change, "field 'carLicenseCodeChange'", TextView.class);
    target.goToShowCarLicense = Utils.findRequiredViewAsType(source, R.id.go_to_show_car_license, "field 'goToShowCarLicense'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carLicenseEdittext = null;
    target.carLicenseCodeImage = null;
    target.carLicenseCodeChange = null;
    target.goToShowCarLicense = null;

    this.target = null;
  }
}
