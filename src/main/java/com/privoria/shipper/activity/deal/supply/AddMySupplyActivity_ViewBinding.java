/*
 * Connects AddMySupplyActivity's two area labels, their two clickable layouts and the add button
 * to views under a source view, and clears them again. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.privoria.shipper.activity.deal.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddMySupplyActivity_ViewBinding<T extends AddMySupplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddMySupplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field description is used in the error ButterKnife raises if the id is missing or the
    // view has the wrong type.
    target.lineStartArea = Utils.findRequiredViewAsType(source, R.id.line_start_area, "field 'lineStartArea'", TextView.class);
    target.lineStartAreaLayout = Utils.findRequiredViewAsType(source, R.id.line_start_area_layout, "field 'lineStartAreaLayout'", LinearLayout.class);
    target.lineEndArea = Utils.findRequiredViewAsType(source, R.id.line_end_area, "field 'lineEndArea'", TextView.class);
    target.lineEndAreaLayout = Utils.findRequiredViewAsType(source, R.id.line_end_area_layout, "field 'lineEndAreaLayout'", LinearLayout.class);
    target.lineAddButton = Utils.findRequiredViewAsType(source, R.id.line_add_button, "field 'lineAddButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineStartArea = null;
    target.lineStartAreaLayout = null;
    target.lineEndArea = null;
    target.lineEndAreaLayout = null;
    target.lineAddButton = null;

    // Dropping the target makes the guard above catch repeated calls.
    this.target = null;
  }
}
