/*
 * Links InsuranceProductActivity's list, refresh layout and calculator link fields to views found
 * by id, and clears them on unbind.
 */
package com.privoria.shipper.activity.service.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class InsuranceProductActivity_ViewBinding<T extends InsuranceProductActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind call throws.
   */
  protected T target;

  @UiThread
  public InsuranceProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is of a different type.
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    target.productPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.product_ptr_classic_framelayout, "field 'productPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.goToCalculator = Utils.findRequiredViewAsType(source, R.id.go_to_calculator, "field 'goToCalculator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.productRecyclerview = null;
    target.productPtrClassicFramelayout = null;
    target.goToCalculator = null;

    this.target = null;
  }
}
