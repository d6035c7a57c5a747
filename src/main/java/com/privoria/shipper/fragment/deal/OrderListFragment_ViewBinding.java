/*
 * Fills OrderListFragment's five view fields from its inflated layout and clears them again. The
 * constructor runs when ButterKnife.bind is called in onCreateView, looking up each id and casting
 * it to the field's type. unbind sets the fields and the stored target to null, so a second call
 * throws.
 */
package com.privoria.shipper.fragment.deal;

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

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent under source or is bound to a view of
    // another type.
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    target.orderPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.order_ptr_classic_framelayout, "field 'orderPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderRecyclerview = null;
    target.orderPtrClassicFramelayout = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;

    // Releases the fragment reference held by this binding.
    this.target = null;
  }
}
