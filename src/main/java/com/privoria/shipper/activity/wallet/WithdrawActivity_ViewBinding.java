/*
 * Connects WithdrawActivity's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id under the source view and assigns the cast result
 * to the matching field; unbind sets those fields and its own target reference to null.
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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.withdrawBank = Utils.findRequiredViewAsType(source, R.id.withdraw_bank, "field 'withdrawBank'", TextView.class);
    target.withdrawBankPart = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_part, "field 'withdrawBankPart'", LinearLayout.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", EditText.class);
    target.withdrawRemark = Utils.findRequiredViewAsType(source, R.id.withdraw_remark, "field 'withdrawRemark'", EditText.class);
    target.withdrawPhone = Utils.findRequiredViewAsType(source, R.id.withdraw_phone, "field 'withdrawPhone'", EditText.class);
    target.withdrawButton = Utils.findRequiredViewAsType(source, R.id.withdraw_button, "field 'withdrawButton'", Button.class);
    target.withdrawMain = Utils.findRequiredViewAsType(source, R.id.withdraw_main, "field 'withdrawMain'", LinearLayout.class);
    target.withdrawHandlingCharge = Utils.findRequiredViewAsType(source, R.id.withdraw_handling_charge, "field 'withdrawHandlingCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawBank = null;
    target.withdrawBankPart = null;
    target.withdrawMoney = null;
    target.withdrawRemark = null;
    target.withdrawPhone = null;
    target.withdrawButton = null;
    target.withdrawMain = null;
    target.withdrawHandlingCharge = null;

    this.target = null;
  }
}
