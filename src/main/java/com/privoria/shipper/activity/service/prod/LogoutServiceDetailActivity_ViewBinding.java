/*
 * Binds the seven TextView fields of LogoutServiceDetailActivity to the views of its layout by id,
 * and clears them again in unbind. The ids and types here must match the fields the activity fills
 * in initView and in its request callback.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Provides unbinding from Butter Knife.
 */
@SuppressWarnings("unchecked")
public class LogoutServiceDetailActivity_ViewBinding<T extends LogoutServiceDetailActivity>
    implements Unbinder {
  protected T target;

  /**
   * source is the view tree that is searched. A missing id, or a view that is not a TextView,
   * raises an exception naming the field.
   */
  @UiThread
  public LogoutServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailServiceName = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
    target.detailServicePrice = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
    target.logoutCompanyName = Utils.findRequiredViewAsType(source, R.id.logout_company_name, "field 'logoutCompanyName'", TextView.class);
    target.logoutCompanyAddress = Utils.findRequiredViewAsType(source, R.id.logout_company_address, "field 'logoutCompanyAddress'", TextView.class);
    target.logoutCompanyPerson = Utils.findRequiredViewAsType(source, R.id.logout_company_person, "field 'logoutCompanyPerson'", TextView.class);
    target.logoutCompanyPhone = Utils.findRequiredViewAsType(source, R.id.logout_company_phone, "field 'logoutCompanyPhone'", TextView.class);
    target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
  }

  /**
   * Clears each field and then target, so a second call throws IllegalStateException instead of
   * clearing twice. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailServiceName = null;
    target.detailServicePrice = null;
    target.logoutCompanyName = null;
    target.logoutCompanyAddress = null;
    target.logoutCompanyPerson = null;
    target.logoutCompanyPhone = null;
    target.detailMemo = null;

    this.target = null;
  }
}
