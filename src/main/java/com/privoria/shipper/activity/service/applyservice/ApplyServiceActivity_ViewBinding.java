/*
 * Connects ApplyServiceActivity's six @BindView fields to the views with matching ids inside
 * `source`: the customer-name label, contact and phone inputs, the matter label, the content input
 * and the submit button. unbind sets all six back to null. The activity reads these fields in
 * initView, initLisener and verify, so binding has to happen before those run.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ApplyServiceActivity_ViewBinding<T extends ApplyServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with that id or it is a different
    // type. A field's declared type must therefore match the widget in the layout.
    target.serviceCustomerName = Utils.findRequiredViewAsType(source, R.id.service_customer_name, "field 'serviceCustomerName'", TextView.class);
    target.serviceLinkMan = Utils.findRequiredViewAsType(source, R.id.service_link_man, "field 'serviceLinkMan'", EditText.class);
    target.serviceLinkPhone = Utils.findRequiredViewAsType(source, R.id.service_link_phone, "field 'serviceLinkPhone'", EditText.class);
    target.serviceEvent = Utils.findRequiredViewAsType(source, R.id.service_event, "field 'serviceEvent'", TextView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", EditText.class);
    target.serviceButton = Utils.findRequiredViewAsType(source, R.id.service_button, "field 'serviceButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call fails right away with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceCustomerName = null;
    target.serviceLinkMan = null;
    target.serviceLinkPhone = null;
    target.serviceEvent = null;
    target.serviceContent = null;
    target.serviceButton = null;

    this.target = null;
  }
}
