/*
 * Binds the 16 annotated view fields of PayActivity to views under source and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which fails with a message
 * naming the field when a view is missing or has another type. unbind sets every field to null and
 * then drops target, so a second call throws IllegalStateException.
 */
package com.privoria.shipper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Stays set until unbind; null marks bindings that are already cleared.
   */
  protected T target;

  @UiThread
  public PayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field string goes into the error raised when this id is absent from the layout or is not
    // the stated type.
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.payBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance, "field 'payBalance'", TextView.class);
    target.payBalanceCheckedImage = Utils.findRequiredViewAsType(source, R.id.pay_balance_checked_image, "field 'payBalanceCheckedImage'", ImageView.class);
    target.payBalanceLayout = Utils.findRequiredViewAsType(source, R.id.pay_balance_layout, "field 'payBalanceLayout'", LinearLayout.class);
    target.payWxLayout = Utils.findRequiredViewAsType(source, R.id.pay_wx_layout, "field 'payWxLayout'", LinearLayout.class);
    target.payWxCheckedImage = Utils.findRequiredViewAsType(source, R.id.pay_wx_checked_image, "field 'payWxCheckedImage'", ImageView.class);
    target.yinlianCheckedImage = Utils.findRequiredViewAsType(source, R.id.yinlian_checked_image, "field 'yinlianCheckedImage'", ImageView.class);
    target.yinlianBankImage = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_image, "field 'yinlianBankImage'", ImageView.class);
    target.yinlianBankName = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_name, "field 'yinlianBankName'", TextView.class);
    target.yinlianBankList = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_list, "field 'yinlianBankList'", LinearLayout.class);
    target.yinlianBankAdd = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_add, "field 'yinlianBankAdd'", LinearLayout.class);
    target.yinlianBankLayout = Utils.findRequiredViewAsType(source, R.id.yinlian_bank_layout, "field 'yinlianBankLayout'", LinearLayout.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
    target.payCouponsMoney = Utils.findRequiredViewAsType(source, R.id.pay_coupons_money, "field 'payCouponsMoney'", TextView.class);
    target.payCoupons = Utils.findRequiredViewAsType(source, R.id.pay_coupons, "field 'payCoupons'", LinearLayout.class);
    target.payAmountActually = Utils.findRequiredViewAsType(source, R.id.pay_amount_actually, "field 'payAmountActually'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be collected once the screen is gone.
    target.payAmount = null;
    target.payBalance = null;
    target.payBalanceCheckedImage = null;
    target.payBalanceLayout = null;
    target.payWxLayout = null;
    target.payWxCheckedImage = null;
    target.yinlianCheckedImage = null;
    target.yinlianBankImage = null;
    target.yinlianBankName = null;
    target.yinlianBankList = null;
    target.yinlianBankAdd = null;
    target.yinlianBankLayout = null;
    target.payButton = null;
    target.payCouponsMoney = null;
    target.payCoupons = null;
    target.payAmountActually = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
