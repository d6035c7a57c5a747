/*
 * Connects a RechargeActivity1 instance to the views under a root view. The constructor looks up
 * fourteen views by id and stores each one in a field of the target. Later, unbind clears those
 * same fields and drops the target reference. The calls must come in that order, and unbind works
 * only once per binding; after that it throws.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class RechargeActivity1_ViewBinding<T extends RechargeActivity1> implements Unbinder {
  /**
   * Holds the target until unbind, then becomes null, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public RechargeActivity1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class. The quoted field string only feeds that error message. The yinlian
    // and lianlian rows bind the same five kinds of view, one set for each.
    target.addRechargeMoney = Utils.findRequiredViewAsType(source, R.id.add_recharge_money, "field 'addRechargeMoney'", EditText.class);
    target.yinlianCheckedImage = Utils.findRequiredViewAsType(source, R.id.yinlian_checked_image, "field 'yinlianCheckedImage'", ImageView.class);
    target.yinlianBankImage = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_image, "field 'yinlianBankImage'", ImageView.class);
    target.yinlianBankName = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_name, "field 'yinlianBankName'", TextView.class);
    target.yinlianBankList = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_list, "field 'yinlianBankList'", LinearLayout.class);
    target.yinlianBankAdd = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_add, "field 'yinlianBankAdd'", LinearLayout.class);
    target.yinlianBankLayout = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_layout, "field 'yinlianBankLayout'", LinearLayout.class);
    target.lianlianCheckedImage = Utils.findRequiredViewAsType(source, R.id.lianlian_checked_image, "field 'lianlianCheckedImage'", ImageView.class);
    target.lianlianBankImage = Utils.findRequiredViewAsType(source, R.id.lianlian_bank_image, "field 'lianlianBankImage'", ImageView.class);
    target.lianlianBankName = Utils.findRequiredViewAsType(source, R.id.lianlian_bank_name, "field 'lianlianBankName'", TextView.class);
    target.lianlianBankList = Utils.findRequiredViewAsType(source, R.id.lianlian_bank_list, "field 'lianlianBankList'", LinearLayout.class);
    target.lianlianBankAdd = Utils.findRequiredViewAsType(source, R.id.lianlian_bank_add, "field 'lianlianBankAdd'", LinearLayout.class);
    target.lianlianBankLayout = Utils.findRequiredViewAsType(source, R.id.lianlian_bank_layout, "field 'lianlianBankLayout'", LinearLayout.class);
    target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'rechargeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind. Only the fields set
    // in the constructor are cleared.
    target.addRechargeMoney = null;
    target.yinlianCheckedImage = null;
    target.yinlianBankImage = null;
    target.yinlianBankName = null;
    target.yinlianBankList = null;
    target.yinlianBankAdd = null;
    target.yinlianBankLayout = null;
    target.lianlianCheckedImage = null;
    target.lianlianBankImage = null;
    target.lianlianBankName = null;
    target.lianlianBankList = null;
    target.lianlianBankAdd = null;
    target.lianlianBankLayout = null;
    target.rechargeButton = null;

    // Done last, so the null check above trips on any later call.
    this.target = null;
  }
}
