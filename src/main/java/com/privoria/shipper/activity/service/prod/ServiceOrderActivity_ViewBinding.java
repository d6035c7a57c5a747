/*
 * Wires the seven annotated fields of ServiceOrderActivity to views found under a root view, and
 * clears them on unbind. The constructor has to run before the activity touches these fields,
 * because ServiceOrderActivity uses them in initToolbar, initView and initLisener. After unbind
 * every field is null, and the binding rejects a second unbind.
 */
package com.privoria.shipper.activity.service.prod;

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

public class ServiceOrderActivity_ViewBinding<T extends ServiceOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the stated class, and
    // the message names the field. A mismatched layout therefore fails here at bind time, not
    // later with a null field.
    target.serviceOrderTablayout = Utils.findRequiredViewAsType(source, R.id.service_order_tablayout, "field 'serviceOrderTablayout'", TabLayout.class);
    target.serviceOrderViewpager = Utils.findRequiredViewAsType(source, R.id.service_order_viewpager, "field 'serviceOrderViewpager'", ViewPager.class);
    target.serviceOrderProduct = Utils.findRequiredViewAsType(source, R.id.service_order_product, "field 'serviceOrderProduct'", TextView.class);
    target.serviceOrderResetButton = Utils.findRequiredViewAsType(source, R.id.service_order_reset_button, "field 'serviceOrderResetButton'", Button.class);
    target.serviceOrderSearchButton = Utils.findRequiredViewAsType(source, R.id.service_order_search_button, "field 'serviceOrderSearchButton'", Button.class);
    target.serviceOrderSearchView = Utils.findRequiredViewAsType(source, R.id.service_order_search_view, "field 'serviceOrderSearchView'", LinearLayout.class);
    target.serviceOrderDrawerLayout = Utils.findRequiredViewAsType(source, R.id.service_order_drawerLayout, "field 'serviceOrderDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceOrderTablayout = null;
    target.serviceOrderViewpager = null;
    target.serviceOrderProduct = null;
    target.serviceOrderResetButton = null;
    target.serviceOrderSearchButton = null;
    target.serviceOrderSearchView = null;
    target.serviceOrderDrawerLayout = null;

    this.target = null;
  }
}
