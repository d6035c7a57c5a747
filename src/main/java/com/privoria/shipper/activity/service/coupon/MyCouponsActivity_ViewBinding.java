/*
 * Finds the tab layout and pager of MyCouponsActivity under a root view and stores them in its
 * fields, then sets those fields back to null on unbind.
 */
package com.privoria.shipper.activity.service.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MyCouponsActivity_ViewBinding<T extends MyCouponsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * message names the field. Must run on the UI thread.
   */
  @UiThread
  public MyCouponsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myCouponsTablayout = Utils.findRequiredViewAsType(source, R.id.my_coupons_tablayout, "field 'myCouponsTablayout'", TabLayout.class);
    target.myCouponsViewpager = Utils.findRequiredViewAsType(source, R.id.my_coupons_viewpager, "field 'myCouponsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCouponsTablayout = null;
    target.myCouponsViewpager = null;

    // Dropping the reference lets the activity and its views be garbage collected.
    this.target = null;
  }
}
