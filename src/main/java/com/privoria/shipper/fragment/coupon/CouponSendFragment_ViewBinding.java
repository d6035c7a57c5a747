/*
 * Connects the fragment's five annotated view fields to views found by resource id in the inflated
 * layout. These are the recycler view, the refresh layout and the empty-state image, text and
 * container. The constructor assigns all five through typed lookups. unbind later sets each field
 * and the stored target back to null. The null target is what marks the binding as released.
 */
package com.privoria.shipper.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class CouponSendFragment_ViewBinding<T extends CouponSendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponSendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it; the quoted string
    // identifies the field when the lookup fails.
    target.sendRecyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_send_supply_recyclerview, "field 'sendRecyclerview'", RecyclerView.class);
    target.sendPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.coupon_send_ptr_classic_framelayout, "field 'sendPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call sees target already cleared and throws, so each binding instance can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendRecyclerview = null;
    target.sendPtrClassicFramelayout = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;

    // Cleared after the fields so that the null check above detects any later call.
    this.target = null;
  }
}
