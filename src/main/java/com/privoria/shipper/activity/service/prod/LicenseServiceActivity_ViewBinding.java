/*
 * Connects LicenseServiceActivity's seven view fields to views under a source view and clears them
 * again. The constructor assigns each typed view directly to the package-visible field of the same
 * name; unbind nulls those fields and drops the target, so one binding unbinds once.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class LicenseServiceActivity_ViewBinding<T extends LicenseServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LicenseServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException, naming the quoted field.
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
    target.licenseEvent = Utils.findRequiredViewAsType(source, R.id.license_event, "field 'licenseEvent'", TextView.class);
    // orderMemo is the only editable view here; the rest are display or click targets.
    target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderIcon = null;
    target.orderName = null;
    target.orderSummany = null;
    target.licenseEvent = null;
    target.orderMemo = null;
    target.orderPrice = null;
    target.orderSubmit = null;

    this.target = null;
  }
}
