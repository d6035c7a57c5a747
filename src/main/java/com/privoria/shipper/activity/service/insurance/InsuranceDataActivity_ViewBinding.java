/*
 * Links InsuranceDataActivity's date label and list fields to views found by id, and clears them
 * on unbind.
 */
package com.privoria.shipper.activity.service.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsuranceDataActivity_ViewBinding<T extends InsuranceDataActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  protected T target;

  @UiThread
  public InsuranceDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has a different type.
    target.insureDataDate = Utils.findRequiredViewAsType(source, R.id.insure_data_date, "field 'insureDataDate'", TextView.class);
    target.insureDataRecycler = Utils.findRequiredViewAsType(source, R.id.insure_data_recycler, "field 'insureDataRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.insureDataDate = null;
    target.insureDataRecycler = null;

    this.target = null;
  }
}
