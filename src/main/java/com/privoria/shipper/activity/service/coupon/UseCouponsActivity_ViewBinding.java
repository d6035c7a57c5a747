/*
 * Finds the coupon RecyclerView and confirm Button of UseCouponsActivity under a root view, and
 * sets both fields back to null on unbind.
 */
package com.privoria.shipper.activity.service.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class UseCouponsActivity_ViewBinding<T extends UseCouponsActivity> implements Unbinder {
  protected T target;

  /**
   * Throws if either id is missing from source or its view has another type.
   */
  @UiThread
  public UseCouponsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.couponRecyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'", RecyclerView.class);
    target.couponButton = Utils.findRequiredViewAsType(source, R.id.coupon_button, "field 'couponButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRecyclerview = null;
    target.couponButton = null;

    // Drops the reference to the activity so it can be garbage collected.
    this.target = null;
  }
}
