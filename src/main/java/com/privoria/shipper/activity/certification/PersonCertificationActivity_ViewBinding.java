/*
 * Butter Knife view binding for PersonCertificationActivity. The constructor looks up each of the
 * six form views by id in source and assigns it to the activity's matching field, with the type
 * checked against the field's declared class. unbind sets those fields back to null and drops the
 * target, so a second unbind throws.
 */
package com.privoria.shipper.activity.certification;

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

public class PersonCertificationActivity_ViewBinding<T extends PersonCertificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonCertificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has the
    // wrong type.
    target.certificationName = Utils.findRequiredViewAsType(source, R.id.certification_name, "field 'certificationName'", EditText.class);
    target.certificationCardNumber = Utils.findRequiredViewAsType(source, R.id.certification_card_number, "field 'certificationCardNumber'", EditText.class);
    target.certificationAddress = Utils.findRequiredViewAsType(source, R.id.certification_address, "field 'certificationAddress'", TextView.class);
    target.certificationDetailAddress = Utils.findRequiredViewAsType(source, R.id.certification_detail_address, "field 'certificationDetailAddress'", EditText.class);
    target.certificationImage = Utils.findRequiredViewAsType(source, R.id.certification_image, "field 'certificationImage'", ImageView.class);
    target.certificationButton = Utils.findRequiredViewAsType(source, R.id.certification_button, "field 'certificationButton'", Button.class);
  }

  /**
   * Subclasses that override this must call super so the fields and target are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.certificationName = null;
    target.certificationCardNumber = null;
    target.certificationAddress = null;
    target.certificationDetailAddress = null;
    target.certificationImage = null;
    target.certificationButton = null;

    this.target = null;
  }
}
