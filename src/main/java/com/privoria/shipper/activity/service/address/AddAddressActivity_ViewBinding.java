/*
 * Connects the six views of AddAddressActivity's layout to its fields and releases them. The
 * constructor looks up each view in source by id, casts it to the field's type and stores it on
 * the activity. unbind sets every one of those fields to null and then drops the target, so the
 * binding can be released only once.
 */
package com.privoria.shipper.activity.service.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted field name identifies which binding failed.
    target.addressPersonName = Utils.findRequiredViewAsType(source, R.id.address_person_name, "field 'addressPersonName'", EditText.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", EditText.class);
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'addressArea'", TextView.class);
    target.addressAreaLayout = Utils.findRequiredViewAsType(source, R.id.address_area_layout, "field 'addressAreaLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressSaveButton = Utils.findRequiredViewAsType(source, R.id.address_save_button, "field 'addressSaveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this with a null target means unbind already ran, and a second call is rejected
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressPersonName = null;
    target.addressPhone = null;
    target.addressArea = null;
    target.addressAreaLayout = null;
    target.address = null;
    // Every field set in the constructor is cleared here, so the activity keeps no reference to
    // views after unbinding.
    target.addressSaveButton = null;

    this.target = null;
  }
}
