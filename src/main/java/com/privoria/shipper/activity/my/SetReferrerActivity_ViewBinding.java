/*
 * Links SetReferrerActivity's five annotated view fields to views looked up by id in a source
 * view, and clears those links again. The constructor looks up each field with
 * findRequiredViewAsType, which also checks that the view has the expected type. unbind sets every
 * field and the stored target to null.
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

public class SetReferrerActivity_ViewBinding<T extends SetReferrerActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public SetReferrerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addReferrerName = Utils.findRequiredViewAsType(source, R.id.add_referrer_name, "field 'addReferrerName'", EditText.class);
    target.addReferrerButton = Utils.findRequiredViewAsType(source, R.id.add_referrer_button, "field 'addReferrerButton'", Button.class);
    target.referrerName = Utils.findRequiredViewAsType(source, R.id.referrer_name, "field 'referrerName'", TextView.class);
    target.referrerPhone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrerPhone'", TextView.class);
    target.referrerLayout = Utils.findRequiredViewAsType(source, R.id.referrer_layout, "field 'referrerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addReferrerName = null;
    target.addReferrerButton = null;
    target.referrerName = null;
    target.referrerPhone = null;
    target.referrerLayout = null;

    this.target = null;
  }
}
