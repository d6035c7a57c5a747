/*
 * Assigns the fragment's five bound view fields, the list, the refresh layout and three
 * empty-state views, from the inflated layout by resource id. The constructor fills each field.
 * unbind sets every field and the stored target to null, which makes target the marker that
 * bindings are still live. A second unbind call therefore throws instead of silently clearing
 * fields again.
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

public class CouponReceiveFragment_ViewBinding<T extends CouponReceiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponReceiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches under source and casts the view to the field's type; the quoted string
    // names the field in the error message when an id cannot be resolved.
    target.receiveRecyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_receive_supply_recyclerview, "field 'receiveRecyclerview'", RecyclerView.class);
    target.receivePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.coupon_receive_ptr_classic_framelayout, "field 'receivePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.noDataImage2 = Utils.findRequiredViewAsType(source, R.id.no_data_image2, "field 'noDataImage2'", ImageView.class);
    target.noDataContent2 = Utils.findRequiredViewAsType(source, R.id.no_data_content2, "field 'noDataContent2'", TextView.class);
    target.noDataLayout2 = Utils.findRequiredViewAsType(source, R.id.no_data_layout2, "field 'noDataLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the first unbind has cleared target, any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiveRecyclerview = null;
    target.receivePtrClassicFramelayout = null;
    target.noDataImage2 = null;
    target.noDataContent2 = null;
    target.noDataLayout2 = null;

    // Clearing target last lets the null check above detect repeated calls.
    this.target = null;
  }
}
