/*
 * Connects ClientListActivity's view fields to the widgets of an inflated layout, and later
 * releases them. The constructor looks up each widget by resource id under the given root view and
 * stores it in the target activity, cast to the field's type. unbind then nulls those same fields
 * and drops the target reference. The constructor must run after the layout exists. unbind may run
 * only once per binding, because a second call finds no target and throws.
 */
package com.privoria.shipper.activity.service.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class ClientListActivity_ViewBinding<T extends ClientListActivity> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  @UiThread
  public ClientListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.businessManagerName = Utils.findRequiredViewAsType(source, R.id.business_manager_name, "field 'businessManagerName'", TextView.class);
    target.businessManagerPhone = Utils.findRequiredViewAsType(source, R.id.business_manager_phone, "field 'businessManagerPhone'", TextView.class);
    target.businessPhoneImageLayout = Utils.findRequiredViewAsType(source, R.id.business_phone_image_layout, "field 'businessPhoneImageLayout'", LinearLayout.class);
    target.clientSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.client_supply_recyclerview, "field 'clientSupplyRecyclerview'", RecyclerView.class);
    target.clientPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.client_ptr_classic_framelayout, "field 'clientPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.clientSearchView = Utils.findRequiredViewAsType(source, R.id.client_search_view, "field 'clientSearchView'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.clientAddButton = Utils.findRequiredViewAsType(source, R.id.client_add_button, "field 'clientAddButton'", Button.class);
    target.clientSearchName = Utils.findRequiredViewAsType(source, R.id.client_search_name, "field 'clientSearchName'", EditText.class);
    target.clientSearchPhone = Utils.findRequiredViewAsType(source, R.id.client_search_phone, "field 'clientSearchPhone'", EditText.class);
    target.clientSearchTime = Utils.findRequiredViewAsType(source, R.id.client_search_time, "field 'clientSearchTime'", TextView.class);
    target.clientSearchTimeLayout = Utils.findRequiredViewAsType(source, R.id.client_search_time_layout, "field 'clientSearchTimeLayout'", LinearLayout.class);
    target.clientSearchState = Utils.findRequiredViewAsType(source, R.id.client_search_state, "field 'clientSearchState'", TextView.class);
    target.clientSearchStateLayout = Utils.findRequiredViewAsType(source, R.id.client_search_state_layout, "field 'clientSearchStateLayout'", LinearLayout.class);
    target.clientResetButton = Utils.findRequiredViewAsType(source, R.id.client_reset_button, "field 'clientResetButton'", Button.class);
    target.clientSearchButton = Utils.findRequiredViewAsType(source, R.id.client_search_button, "field 'clientSearchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the null check so the same reference is cleared
    // throughout. A second unbind fails fast instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessManagerName = null;
    target.businessManagerPhone = null;
    target.businessPhoneImageLayout = null;
    target.clientSupplyRecyclerview = null;
    target.clientPtrClassicFramelayout = null;
    target.clientSearchView = null;
    target.drawerLayout = null;
    target.clientAddButton = null;
    target.clientSearchName = null;
    target.clientSearchPhone = null;
    target.clientSearchTime = null;
    target.clientSearchTimeLayout = null;
    target.clientSearchState = null;
    target.clientSearchStateLayout = null;
    target.clientResetButton = null;
    target.clientSearchButton = null;

    // Cleared last, so every field above is nulled first; after this the binding holds no activity
    // reference and a later unbind throws.
    this.target = null;
  }
}
