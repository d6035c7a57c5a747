/*
 * Attaches the ten views that ServiceListActivity uses and later detaches them: the tab strip, the
 * pager, the add button, the search drawer and its date, event and button controls. Construction
 * fills the activity's fields from the source view. unbind reverses this once, after which nothing
 * may use those fields.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ServiceListActivity_ViewBinding<T extends ServiceListActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks that unbind has finished.
   */
  protected T target;

  @UiThread
  public ServiceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once with the field named in the message. This
    // covers the drawer views that initToolbar and onClick depend on.
    target.addServiceTablayout = Utils.findRequiredViewAsType(source, R.id.add_service_tablayout, "field 'addServiceTablayout'", TabLayout.class);
    target.addServiceViewpager = Utils.findRequiredViewAsType(source, R.id.add_service_viewpager, "field 'addServiceViewpager'", ViewPager.class);
    target.addService = Utils.findRequiredViewAsType(source, R.id.add_service, "field 'addService'", Button.class);
    target.serviceStartTime = Utils.findRequiredViewAsType(source, R.id.service_start_time, "field 'serviceStartTime'", TextView.class);
    target.serviceEndTime = Utils.findRequiredViewAsType(source, R.id.service_end_time, "field 'serviceEndTime'", TextView.class);
    target.serviceEvent = Utils.findRequiredViewAsType(source, R.id.service_event, "field 'serviceEvent'", TextView.class);
    target.serviceResetButton = Utils.findRequiredViewAsType(source, R.id.service_reset_button, "field 'serviceResetButton'", Button.class);
    target.serviceSearchButton = Utils.findRequiredViewAsType(source, R.id.service_search_button, "field 'serviceSearchButton'", Button.class);
    target.serviceSearchView = Utils.findRequiredViewAsType(source, R.id.service_search_view, "field 'serviceSearchView'", LinearLayout.class);
    target.serviceDrawerLayout = Utils.findRequiredViewAsType(source, R.id.service_drawer_layout, "field 'serviceDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addServiceTablayout = null;
    target.addServiceViewpager = null;
    target.addService = null;
    target.serviceStartTime = null;
    target.serviceEndTime = null;
    target.serviceEvent = null;
    target.serviceResetButton = null;
    target.serviceSearchButton = null;
    target.serviceSearchView = null;
    target.serviceDrawerLayout = null;

    // Setting this last arms the guard above for any later call.
    this.target = null;
  }
}
