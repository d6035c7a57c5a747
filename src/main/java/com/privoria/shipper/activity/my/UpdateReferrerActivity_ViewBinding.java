/*
 * Binds each view field of UpdateReferrerActivity by its resource id in the source view when
 * constructed, and sets those fields and its own target back to null on unbind.
 */
package com.privoria.shipper.activity.my;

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

public class UpdateReferrerActivity_ViewBinding<T extends UpdateReferrerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateReferrerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing view or a view of another class makes
    // construction throw, and the string names the field in that error.
    target.updateReferrerName = Utils.findRequiredViewAsType(source, R.id.update_referrer_name, "field 'updateReferrerName'", EditText.class);
    target.updateReferrerReason = Utils.findRequiredViewAsType(source, R.id.update_referrer_reason, "field 'updateReferrerReason'", EditText.class);
    target.updateReferrerButton = Utils.findRequiredViewAsType(source, R.id.update_referrer_button, "field 'updateReferrerButton'", Button.class);
    target.referrerName = Utils.findRequiredViewAsType(source, R.id.referrer_name, "field 'referrerName'", TextView.class);
    target.referrerPhone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrerPhone'", TextView.class);
    target.referrerLayout = Utils.findRequiredViewAsType(source, R.id.referrer_layout, "field 'referrerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateReferrerName = null;
    target.updateReferrerReason = null;
    target.updateReferrerButton = null;
    target.referrerName = null;
    target.referrerPhone = null;
    target.referrerLayout = null;

    // Clearing target arms the guard above and drops this binder's reference to the activity.
    this.target = null;
  }
}
