/*
 * Binds AgencyRelationshipActivity's seven views. The constructor finds each one by id in source,
 * checks its type, and stores it in the matching activity field. unbind sets all seven fields to
 * null and drops the target, so the activity no longer keeps the views once it has been unbound.
 */
package com.privoria.shipper.activity.service.invite;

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

public class AgencyRelationshipActivity_ViewBinding<T extends AgencyRelationshipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgencyRelationshipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type. The field name string is used in that error message.
    target.agencyClient = Utils.findRequiredViewAsType(source, R.id.agency_client, "field 'agencyClient'", TextView.class);
    target.agencyClientPhone = Utils.findRequiredViewAsType(source, R.id.agency_client_phone, "field 'agencyClientPhone'", TextView.class);
    target.agencyUser = Utils.findRequiredViewAsType(source, R.id.agency_user, "field 'agencyUser'", TextView.class);
    target.agencyUserPhone = Utils.findRequiredViewAsType(source, R.id.agency_user_phone, "field 'agencyUserPhone'", EditText.class);
    target.introduceRules = Utils.findRequiredViewAsType(source, R.id.introduce_rules, "field 'introduceRules'", TextView.class);
    target.agencySubmit = Utils.findRequiredViewAsType(source, R.id.agency_submit, "field 'agencySubmit'", Button.class);
    target.agencyContentLayout = Utils.findRequiredViewAsType(source, R.id.agency_content_layout, "field 'agencyContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a view added there also needs a matching
    // line here.
    target.agencyClient = null;
    target.agencyClientPhone = null;
    target.agencyUser = null;
    target.agencyUserPhone = null;
    target.introduceRules = null;
    target.agencySubmit = null;
    target.agencyContentLayout = null;

    this.target = null;
  }
}
