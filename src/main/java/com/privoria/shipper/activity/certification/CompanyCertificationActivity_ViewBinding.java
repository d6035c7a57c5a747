/*
 * Butter Knife binding for CompanyCertificationActivity. The constructor looks up each of the
 * eight form views by id in the given root and assigns it to the matching field. unbind clears
 * them all and then the target reference, so the binding can be undone only once.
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

public class CompanyCertificationActivity_ViewBinding<T extends CompanyCertificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyCertificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field text names the field in that error.
    target.certificationCompanyName = Utils.findRequiredViewAsType(source, R.id.certification_company_name, "field 'certificationCompanyName'", EditText.class);
    target.certificationAddress = Utils.findRequiredViewAsType(source, R.id.certification_address, "field 'certificationAddress'", TextView.class);
    target.certificationDetailAddress = Utils.findRequiredViewAsType(source, R.id.certification_detail_address, "field 'certificationDetailAddress'", EditText.class);
    target.certificationContactPerson = Utils.findRequiredViewAsType(source, R.id.certification_contact_person, "field 'certificationContactPerson'", EditText.class);
    target.certificationPhone = Utils.findRequiredViewAsType(source, R.id.certification_phone, "field 'certificationPhone'", EditText.class);
    target.certificationManageLicense = Utils.findRequiredViewAsType(source, R.id.certification_manage_license, "field 'certificationManageLicense'", ImageView.class);
    target.certificationButton = Utils.findRequiredViewAsType(source, R.id.certification_button, "field 'certificationButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.certificationCompanyName = null;
    target.certificationAddress = null;
    target.certificationDetailAddress = null;
    target.certificationContactPerson = null;
    target.certificationPhone = null;
    target.certificationManageLicense = null;
    target.certificationButton = null;
    target.skipButton = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
