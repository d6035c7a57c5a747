/*
 * Binds LicenseServiceDetailActivity's four TextView fields to views under a source view by id,
 * and unbind nulls them and drops the target.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class LicenseServiceDetailActivity_ViewBinding<T extends LicenseServiceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LicenseServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the view is missing or not a
    // TextView.
    target.detailServiceName = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
    target.detailServicePrice = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
    target.licenseType = Utils.findRequiredViewAsType(source, R.id.license_type, "field 'licenseType'", TextView.class);
    target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailServiceName = null;
    target.detailServicePrice = null;
    target.licenseType = null;
    target.detailMemo = null;

    this.target = null;
  }
}
