/*
 * When constructed, fills ParkServiceActivity's topImage and parkServiceRecycler from the given
 * source view, and keeps the activity in target until unbind. unbind clears both fields and then
 * target, so it can run only once; a second call throws.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 2 views of ParkServiceActivity; each lookup throws if the layout lacks the id or holds
 * another view type.
 */
public class ParkServiceActivity_ViewBinding<T extends ParkServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParkServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.parkServiceRecycler = Utils.findRequiredViewAsType(source, R.id.park_service_recycler, "field 'parkServiceRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both view fields are nulled before target is dropped, so the activity holds no reference to
    // these views after unbinding.
    target.topImage = null;
    target.parkServiceRecycler = null;

    this.target = null;
  }
}
