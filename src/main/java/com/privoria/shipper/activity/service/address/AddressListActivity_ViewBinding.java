/*
 * Connects AddressListActivity's three @BindView fields to the views with matching ids inside
 * `source`, and sets them back to null on unbind. The activity's code that uses those fields
 * relies on the constructor having run first.
 */
package com.privoria.shipper.activity.service.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has a different type, so
    // a layout mismatch fails at bind time.
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", RecyclerView.class);
    target.addressSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.address_swipe_refresh, "field 'addressSwipeRefresh'", SwipeRefreshLayout.class);
    target.addressAddButton = Utils.findRequiredViewAsType(source, R.id.address_add_button, "field 'addressAddButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressRecyclerView = null;
    target.addressSwipeRefresh = null;
    target.addressAddButton = null;

    this.target = null;
  }
}
