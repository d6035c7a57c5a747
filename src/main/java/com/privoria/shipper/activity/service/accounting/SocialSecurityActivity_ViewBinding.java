/*
 * Connects SocialSecurityActivity's view fields to the views of an inflated layout. The
 * constructor looks each view up by id and assigns it into the target, and unbind sets them all
 * back to null. The two calls must come in that order, once each; a second unbind throws because
 * the target reference is already cleared.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class SocialSecurityActivity_ViewBinding<T extends SocialSecurityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type, so the layout must hold all eight ids.
    target.serviceCustomerName = Utils.findRequiredViewAsType(source, R.id.service_customer_name, "field 'serviceCustomerName'", EditText.class);
    target.serviceLinkMan = Utils.findRequiredViewAsType(source, R.id.service_link_man, "field 'serviceLinkMan'", EditText.class);
    target.serviceLinkPhone = Utils.findRequiredViewAsType(source, R.id.service_link_phone, "field 'serviceLinkPhone'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.servicePersonNum = Utils.findRequiredViewAsType(source, R.id.service_person_num, "field 'servicePersonNum'", EditText.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", EditText.class);
    target.serviceButton = Utils.findRequiredViewAsType(source, R.id.service_button, "field 'serviceButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceCustomerName = null;
    target.serviceLinkMan = null;
    target.serviceLinkPhone = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.servicePersonNum = null;
    target.serviceContent = null;
    target.serviceButton = null;

    // The reference is cleared last, so the next unbind call hits the guard above.
    this.target = null;
  }
}
