/*
 * Binds seven views under a root view to fields of a RechargeActivity and later releases them. It
 * follows the same order: bind in the constructor, then unbind exactly once.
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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException on a missing id or a view of the wrong class. The source
    // layout must therefore contain all seven ids, with matching view types.
    target.rechargeBalance = Utils.findRequiredViewAsType(source, R.id.recharge_balance, "field 'rechargeBalance'", TextView.class);
    target.rechargeBank = Utils.findRequiredViewAsType(source, R.id.recharge_bank, "field 'rechargeBank'", TextView.class);
    target.rechargeBankLine = Utils.findRequiredViewAsType(source, R.id.recharge_bank_line, "field 'rechargeBankLine'", LinearLayout.class);
    target.rechargeNew = Utils.findRequiredViewAsType(source, R.id.recharge_new, "field 'rechargeNew'", EditText.class);
    target.rechargeNewCard = Utils.findRequiredViewAsType(source, R.id.recharge_new_card, "field 'rechargeNewCard'", LinearLayout.class);
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditText.class);
    target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'rechargeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since the stored target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeBalance = null;
    target.rechargeBank = null;
    target.rechargeBankLine = null;
    target.rechargeNew = null;
    target.rechargeNewCard = null;
    target.rechargeMoney = null;
    target.rechargeButton = null;

    // Cleared after the fields, so the check above fails on any later call.
    this.target = null;
  }
}
