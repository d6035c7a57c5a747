/*
 * Binds the views of RegisterActivity's layout into its annotated fields and releases them again.
 * The constructor looks up each of the 21 ids in the source view and casts it to the field's
 * declared type. unbind sets every one of those fields to null and then drops the stored target.
 * Because of that, a second unbind call finds no target and throws IllegalStateException.
 */
package com.privoria.shipper.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbind. Its being null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field description is
    // used in the error raised when it does not.
    target.registerRadioButton1 = Utils.findRequiredViewAsType(source, R.id.register_radio_button1, "field 'registerRadioButton1'", RadioButton.class);
    target.registerRadioButton2 = Utils.findRequiredViewAsType(source, R.id.register_radio_button2, "field 'registerRadioButton2'", RadioButton.class);
    target.registerRadioGroup = Utils.findRequiredViewAsType(source, R.id.register_radio_group, "field 'registerRadioGroup'", RadioGroup.class);
    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", EditText.class);
    target.registerCompanyName = Utils.findRequiredViewAsType(source, R.id.register_company_name, "field 'registerCompanyName'", EditText.class);
    // The company and person containers are bound like any other view, because the radio listener
    // toggles their visibility.
    target.registerCompanyContent = Utils.findRequiredViewAsType(source, R.id.register_company_content, "field 'registerCompanyContent'", LinearLayout.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerPasswordAgain = Utils.findRequiredViewAsType(source, R.id.register_password_again, "field 'registerPasswordAgain'", EditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    // Both get-code buttons are bound as TextView, matching their declared fields.
    target.registerGetCode = Utils.findRequiredViewAsType(source, R.id.register_get_code, "field 'registerGetCode'", TextView.class);
    target.registerAgree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'registerAgree'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.registerGoToLogin = Utils.findRequiredViewAsType(source, R.id.register_go_to_login, "field 'registerGoToLogin'", TextView.class);
    target.registerPersonName = Utils.findRequiredViewAsType(source, R.id.register_person_name, "field 'registerPersonName'", EditText.class);
    target.registerPersonPhone = Utils.findRequiredViewAsType(source, R.id.register_person_phone, "field 'registerPersonPhone'", EditText.class);
    target.registerPersonCode = Utils.findRequiredViewAsType(source, R.id.register_person_code, "field 'registerPersonCode'", EditText.class);
    target.registerPersonGetCode = Utils.findRequiredViewAsType(source, R.id.register_person_get_code, "field 'registerPersonGetCode'", TextView.class);
    target.registerPersonPassword = Utils.findRequiredViewAsType(source, R.id.register_person_password, "field 'registerPersonPassword'", EditText.class);
    target.registerPersonPasswordAgain = Utils.findRequiredViewAsType(source, R.id.register_person_password_again, "field 'registerPersonPasswordAgain'", EditText.class);
    target.registerPersonContent = Utils.findRequiredViewAsType(source, R.id.register_person_content, "field 'registerPersonContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the activity's references to the view tree. After this, any
    // access to these fields inside the activity finds null.
    target.registerRadioButton1 = null;
    target.registerRadioButton2 = null;
    target.registerRadioGroup = null;
    target.registerUsername = null;
    target.registerCompanyName = null;
    target.registerCompanyContent = null;
    target.registerPassword = null;
    target.registerPasswordAgain = null;
    target.registerPhone = null;
    target.registerCode = null;
    target.registerGetCode = null;
    target.registerAgree = null;
    target.registerButton = null;
    target.registerGoToLogin = null;
    target.registerPersonName = null;
    target.registerPersonPhone = null;
    target.registerPersonCode = null;
    target.registerPersonGetCode = null;
    target.registerPersonPassword = null;
    target.registerPersonPasswordAgain = null;
    target.registerPersonContent = null;

    // Dropping the target last is what lets the guard above detect a second call.
    this.target = null;
  }
}
