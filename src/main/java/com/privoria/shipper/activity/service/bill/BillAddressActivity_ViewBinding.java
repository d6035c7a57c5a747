package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'addressRecyclerView' view of BillAddressActivity; the lookup throws if the layout
 * lacks the id or holds another view type.
 */
public class BillAddressActivity_ViewBinding<T extends BillAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressRecyclerView = null;

    this.target = null;
  }
}
