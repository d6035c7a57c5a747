/*
 * Copies the RecyclerView found under the given source view into InsureAddressActivity's
 * insureCommonAddressRecycler field when constructed, and clears that field again in unbind. The
 * binding keeps the activity in target between the two calls. unbind nulls target after the field,
 * so it works only once and a second call throws.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'insureCommonAddressRecycler' view of InsureAddressActivity; the lookup throws if the
 * layout lacks the id or holds another view type.
 */
public class InsureAddressActivity_ViewBinding<T extends InsureAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsureAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what the lookup puts in its error message.
    target.insureCommonAddressRecycler = Utils.findRequiredViewAsType(source, R.id.insure_common_address_recycler, "field 'insureCommonAddressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureCommonAddressRecycler = null;

    this.target = null;
  }
}
