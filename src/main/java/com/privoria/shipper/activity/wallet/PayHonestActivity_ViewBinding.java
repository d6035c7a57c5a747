/*
 * Attaches a PayHonestActivity to the views of its layout and later detaches them. The constructor
 * finds each view by id in the given root and assigns it to the matching target field. unbind
 * clears those same fields and the stored target, and a second unbind throws.
 */
package com.privoria.shipper.activity.wallet;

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

public class PayHonestActivity_ViewBinding<T extends PayHonestActivity> implements Unbinder {
  /**
   * Null once unbind has run, and that null is what the check in unbind relies on.
   */
  protected T target;

  @UiThread
  public PayHonestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class.
    target.payHonestBalance = Utils.findRequiredViewAsType(source, R.id.pay_honest_balance, "field 'payHonestBalance'", TextView.class);
    target.payHonestProject = Utils.findRequiredViewAsType(source, R.id.pay_honest_project, "field 'payHonestProject'", TextView.class);
    target.payHonestProjectLayout = Utils.findRequiredViewAsType(source, R.id.pay_honest_project_layout, "field 'payHonestProjectLayout'", LinearLayout.class);
    target.payHonestMoney = Utils.findRequiredViewAsType(source, R.id.pay_honest_money, "field 'payHonestMoney'", EditText.class);
    target.payHonestPassword = Utils.findRequiredViewAsType(source, R.id.pay_honest_password, "field 'payHonestPassword'", EditText.class);
    target.payHonestRemark = Utils.findRequiredViewAsType(source, R.id.pay_honest_remark, "field 'payHonestRemark'", EditText.class);
    target.payHonestButton = Utils.findRequiredViewAsType(source, R.id.pay_honest_button, "field 'payHonestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only when unbind is called again after a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payHonestBalance = null;
    target.payHonestProject = null;
    target.payHonestProjectLayout = null;
    target.payHonestMoney = null;
    target.payHonestPassword = null;
    target.payHonestRemark = null;
    target.payHonestButton = null;

    // Cleared after the fields so that a repeat call fails the check instead of touching the
    // target again.
    this.target = null;
  }
}
