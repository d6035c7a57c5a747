/*
 * Connects MapServiceActivity's map view and its start, end and distance labels to views under a
 * source view, and clears them again. The constructor must run first, and unbind may run only
 * once.
 */
package com.privoria.shipper.activity.deal.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privoria.shipper.R;

public class MapServiceActivity_ViewBinding<T extends MapServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The MapView is looked up like the labels and must be of that type, or binding fails with an
    // error naming mapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapStartArea = Utils.findRequiredViewAsType(source, R.id.map_start_area, "field 'mapStartArea'", TextView.class);
    target.mapEndArea = Utils.findRequiredViewAsType(source, R.id.map_end_area, "field 'mapEndArea'", TextView.class);
    target.mapDistance = Utils.findRequiredViewAsType(source, R.id.map_distance, "field 'mapDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw here because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mapStartArea = null;
    target.mapEndArea = null;
    target.mapDistance = null;

    // Dropping the target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
