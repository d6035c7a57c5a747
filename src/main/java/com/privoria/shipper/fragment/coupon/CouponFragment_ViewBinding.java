/*
 * Binds the fragment's two view fields to views in the inflated layout by resource id, then
 * releases them. The constructor assigns them and unbind sets them and the stored target back to
 * null, so unbind may run only once.
 */
package com.privoria.shipper.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the result; the quoted field
    // name is used in its error message.
    target.couponRecyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'", RecyclerView.class);
    target.couponPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.coupon_ptr_classic_framelayout, "field 'couponPtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRecyclerview = null;
    target.couponPtrClassicFramelayout = null;

    this.target = null;
  }
}
