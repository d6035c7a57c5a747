package com.privoria.shipper.activity.deal.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'carLicenseImage' view of ShowCarLicenseActivity; the lookup throws if the layout lacks
 * the id or holds another view type.
 */
public class ShowCarLicenseActivity_ViewBinding<T extends ShowCarLicenseActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once the layout is in source. A missing or mistyped view fails here at bind time rather
   * than later as a null field.
   */
  @UiThread
  public ShowCarLicenseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.carLicenseImage = Utils.findRequiredViewAsType(source, R.id.car_license_image, "field 'carLicenseImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, so the same binding is never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view field and then the target drops every reference this binding holds.
    target.carLicenseImage = null;

    this.target = null;
  }
}
