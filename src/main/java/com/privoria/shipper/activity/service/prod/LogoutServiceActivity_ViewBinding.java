/*
 * Connects LogoutServiceActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each view by id in source and stores it, cast to its type,
 * on target. unbind sets those same fields back to null and clears target, so it can succeed only
 * once per binding.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Provides unbinding from Butter Knife.
 */
@SuppressWarnings("unchecked")
public class LogoutServiceActivity_ViewBinding<T extends LogoutServiceActivity>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the layout lacks the id or the view
   * has another type, so the layout and the field declarations must stay in step.
   */
  @UiThread
  public LogoutServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
    target.logoutCompanyName = Utils.findRequiredViewAsType(source, R.id.logout_company_name, "field 'logoutCompanyName'", TextView.class);
    target.logoutCompanyAddress = Utils.findRequiredViewAsType(source, R.id.logout_company_address, "field 'logoutCompanyAddress'", TextView.class);
    target.logoutCompanyPerson = Utils.findRequiredViewAsType(source, R.id.logout_company_person, "field 'logoutCompanyPerson'", EditText.class);
    target.logoutCompanyPhone = Utils.findRequiredViewAsType(source, R.id.logout_company_phone, "field 'logoutCompanyPhone'", EditText.class);
    target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
  }

  /**
   * Overrides must call this method. A second call throws IllegalStateException, because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderIcon = null;
    target.orderName = null;
    target.orderSummany = null;
    target.logoutCompanyName = null;
    target.logoutCompanyAddress = null;
    target.logoutCompanyPerson = null;
    target.logoutCompanyPhone = null;
    target.orderMemo = null;
    target.orderPrice = null;
    target.orderSubmit = null;

    this.target = null;
  }
}
