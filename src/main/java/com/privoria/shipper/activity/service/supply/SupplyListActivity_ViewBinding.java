/*
 * Binds each of the activity's eleven view fields by id from a source view, and clears them again
 * in unbind. The constructor sets every field before it returns.
 */
package com.privoria.shipper.activity.service.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class SupplyListActivity_ViewBinding<T extends SupplyListActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SupplyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if the view is missing or has another type; the
    // quoted field text is used only in that exception's message.
    target.supplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.supply_recyclerview, "field 'supplyRecyclerview'", RecyclerView.class);
    target.supplyPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.supply_ptr_classic_framelayout, "field 'supplyPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.publishSupplyButton = Utils.findRequiredViewAsType(source, R.id.publish_supply_button, "field 'publishSupplyButton'", Button.class);
    target.supplySearchView = Utils.findRequiredViewAsType(source, R.id.supply_search_view, "field 'supplySearchView'", LinearLayout.class);
    target.supplyDrawerlayout = Utils.findRequiredViewAsType(source, R.id.supply_drawerlayout, "field 'supplyDrawerlayout'", DrawerLayout.class);
    target.supplyStartArea = Utils.findRequiredViewAsType(source, R.id.supply_start_area, "field 'supplyStartArea'", TextView.class);
    target.supplyEndArea = Utils.findRequiredViewAsType(source, R.id.supply_end_area, "field 'supplyEndArea'", TextView.class);
    target.supplyStartTime = Utils.findRequiredViewAsType(source, R.id.supply_start_time, "field 'supplyStartTime'", TextView.class);
    target.supplyEndTime = Utils.findRequiredViewAsType(source, R.id.supply_end_time, "field 'supplyEndTime'", TextView.class);
    target.supplyResetButton = Utils.findRequiredViewAsType(source, R.id.supply_reset_button, "field 'supplyResetButton'", Button.class);
    target.supplySearchButton = Utils.findRequiredViewAsType(source, R.id.supply_search_button, "field 'supplySearchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind hits this check and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supplyRecyclerview = null;
    target.supplyPtrClassicFramelayout = null;
    target.publishSupplyButton = null;
    target.supplySearchView = null;
    target.supplyDrawerlayout = null;
    target.supplyStartArea = null;
    target.supplyEndArea = null;
    target.supplyStartTime = null;
    target.supplyEndTime = null;
    target.supplyResetButton = null;
    target.supplySearchButton = null;

    // Dropping the target reference lets the check above detect a repeated unbind.
    this.target = null;
  }

}
