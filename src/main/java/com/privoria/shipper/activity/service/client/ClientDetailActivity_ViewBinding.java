/*
 * Binds the seven annotated view fields of ClientDetailActivity: six TextViews and the deal
 * ListView. The constructor finds each one by id in the source view and casts it to its declared
 * type. unbind sets each field to null, then drops the target so the activity is no longer
 * referenced.
 */
package com.privoria.shipper.activity.service.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ClientDetailActivity_ViewBinding<T extends ClientDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClientDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clientCreateTime = Utils.findRequiredViewAsType(source, R.id.client_create_time, "field 'clientCreateTime'", TextView.class);
    target.clientCompany = Utils.findRequiredViewAsType(source, R.id.client_company, "field 'clientCompany'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.clientPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'clientPhone'", TextView.class);
    target.clientMemo = Utils.findRequiredViewAsType(source, R.id.client_memo, "field 'clientMemo'", TextView.class);
    target.clientFee = Utils.findRequiredViewAsType(source, R.id.client_fee, "field 'clientFee'", TextView.class);
    // Every lookup is required: a missing id or a view of another type makes the lookup throw
    // instead of leaving the field null.
    target.clientDealList = Utils.findRequiredViewAsType(source, R.id.client_deal_list, "field 'clientDealList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clientCreateTime = null;
    target.clientCompany = null;
    target.clientName = null;
    target.clientPhone = null;
    target.clientMemo = null;
    target.clientFee = null;
    target.clientDealList = null;

    this.target = null;
  }
}
