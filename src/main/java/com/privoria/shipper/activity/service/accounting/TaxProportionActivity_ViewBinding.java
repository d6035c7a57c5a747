/*
 * Connects the four views of TaxProportionActivity's layout to its fields and clears them again.
 * The constructor looks up each view in source by id and stores it, typed, in the activity's
 * field. unbind sets those fields to null and drops the target, so a second call fails.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class TaxProportionActivity_ViewBinding<T extends TaxProportionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaxProportionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type; the quoted field name appears in that message.
    target.incomeListview = Utils.findRequiredViewAsType(source, R.id.income_listview, "field 'incomeListview'", ListView.class);
    target.accountingDate = Utils.findRequiredViewAsType(source, R.id.accounting_date, "field 'accountingDate'", TextView.class);
    target.costMoney = Utils.findRequiredViewAsType(source, R.id.cost_money, "field 'costMoney'", TextView.class);
    target.costPercent = Utils.findRequiredViewAsType(source, R.id.cost_percent, "field 'costPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incomeListview = null;
    target.accountingDate = null;
    target.costMoney = null;
    target.costPercent = null;

    this.target = null;
  }
}
