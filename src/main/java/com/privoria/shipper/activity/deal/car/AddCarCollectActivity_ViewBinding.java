/*
 * Binds the activity's annotated view fields by resource id inside the given root view and clears
 * them again on unbind. The constructor runs once per binding on the UI thread and fills all seven
 * fields. unbind sets each field to null and then drops the target, so a second unbind throws.
 */
package com.privoria.shipper.activity.deal.car;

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

public class AddCarCollectActivity_ViewBinding<T extends AddCarCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddCarCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.carAccount = Utils.findRequiredViewAsType(source, R.id.car_account, "field 'carAccount'", EditText.class);
    target.carCheckButton = Utils.findRequiredViewAsType(source, R.id.car_check_button, "field 'carCheckButton'", Button.class);
    target.carCode = Utils.findRequiredViewAsType(source, R.id.car_code, "field 'carCode'", EditText.class);
    target.carGetCode = Utils.findRequiredViewAsType(source, R.id.car_get_code, "field 'carGetCode'", Button.class);
    target.carSubmitButton = Utils.findRequiredViewAsType(source, R.id.car_submit_button, "field 'carSubmitButton'", Button.class);
    target.carOwnerName = Utils.findRequiredViewAsType(source, R.id.car_owner_name, "field 'carOwnerName'", TextView.class);
    target.carOwnerNameLayout = Utils.findRequiredViewAsType(source, R.id.car_owner_name_layout, "field 'carOwnerNameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carAccount = null;
    target.carCheckButton = null;
    target.carCode = null;
    target.carGetCode = null;
    target.carSubmitButton = null;
    target.carOwnerName = null;
    target.carOwnerNameLayout = null;

    // Dropping the reference is what makes a repeated unbind detectable.
    this.target = null;
  }
}
