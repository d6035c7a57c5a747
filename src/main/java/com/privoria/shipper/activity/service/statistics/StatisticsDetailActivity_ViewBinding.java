/*
 * Binds six annotated view fields of a StatisticsDetailActivity to views found by id under a
 * source view, and later sets them to null in unbind. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.privoria.shipper.activity.service.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class StatisticsDetailActivity_ViewBinding<T extends StatisticsDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public StatisticsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type.
    target.staDetailCarNumber = Utils.findRequiredViewAsType(source, R.id.sta_detail_car_number, "field 'staDetailCarNumber'", TextView.class);
    target.staDetailCarType = Utils.findRequiredViewAsType(source, R.id.sta_detail_car_type, "field 'staDetailCarType'", TextView.class);
    target.staDetailCarWeight = Utils.findRequiredViewAsType(source, R.id.sta_detail_car_weight, "field 'staDetailCarWeight'", TextView.class);
    target.staDetailCarOwner = Utils.findRequiredViewAsType(source, R.id.sta_detail_car_owner, "field 'staDetailCarOwner'", TextView.class);
    target.staDetailCarTime = Utils.findRequiredViewAsType(source, R.id.sta_detail_car_time, "field 'staDetailCarTime'", TextView.class);
    target.staDetailAgreementRecycler = Utils.findRequiredViewAsType(source, R.id.sta_detail_agreement_recycler, "field 'staDetailAgreementRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staDetailCarNumber = null;
    target.staDetailCarType = null;
    target.staDetailCarWeight = null;
    target.staDetailCarOwner = null;
    target.staDetailCarTime = null;
    target.staDetailAgreementRecycler = null;

    // Clearing target makes any later unbind hit the guard above.
    this.target = null;
  }
}
