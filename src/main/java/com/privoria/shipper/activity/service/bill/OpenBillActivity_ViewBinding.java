/*
 * Connects all sixteen views of an OpenBillActivity to the activity's fields, from the tab layout
 * and pager to the drawer's filter labels and buttons, and disconnects them in unbind.
 */
package com.privoria.shipper.activity.service.bill;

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

/**
 * Because of the type parameter, a subclass of OpenBillActivity can reuse this binding, since
 * every field is written through target.
 */
public class OpenBillActivity_ViewBinding<T extends OpenBillActivity> implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the named class. If the id is
   * absent, the lookup fails with an error that quotes the field description, so none of these
   * fields is left null after construction.
   */
  @UiThread
  public OpenBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.openBillTablayout = Utils.findRequiredViewAsType(source, R.id.open_bill_tablayout, "field 'openBillTablayout'", TabLayout.class);
    target.openBillViewpager = Utils.findRequiredViewAsType(source, R.id.open_bill_viewpager, "field 'openBillViewpager'", ViewPager.class);
    target.addBillButton = Utils.findRequiredViewAsType(source, R.id.add_bill_button, "field 'addBillButton'", Button.class);
    // billSearchView is the drawer panel that the activity passes to openDrawer and whose
    // background it replaces.
    target.billSearchView = Utils.findRequiredViewAsType(source, R.id.bill_search_view, "field 'billSearchView'", LinearLayout.class);
    target.billDrawerLayout = Utils.findRequiredViewAsType(source, R.id.bill_drawerLayout, "field 'billDrawerLayout'", DrawerLayout.class);
    target.billReceiver = Utils.findRequiredViewAsType(source, R.id.bill_receiver, "field 'billReceiver'", TextView.class);
    target.billStartTime = Utils.findRequiredViewAsType(source, R.id.bill_start_time, "field 'billStartTime'", TextView.class);
    target.billEndTime = Utils.findRequiredViewAsType(source, R.id.bill_end_time, "field 'billEndTime'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.bill_type, "field 'billType'", TextView.class);
    target.billTypeLayout = Utils.findRequiredViewAsType(source, R.id.bill_type_layout, "field 'billTypeLayout'", LinearLayout.class);
    target.billTaxRate = Utils.findRequiredViewAsType(source, R.id.bill_tax_rate, "field 'billTaxRate'", TextView.class);
    target.billTaxRateLayout = Utils.findRequiredViewAsType(source, R.id.bill_tax_rate_layout, "field 'billTaxRateLayout'", LinearLayout.class);
    target.billState = Utils.findRequiredViewAsType(source, R.id.bill_state, "field 'billState'", TextView.class);
    target.billStateLayout = Utils.findRequiredViewAsType(source, R.id.bill_state_layout, "field 'billStateLayout'", LinearLayout.class);
    target.billResetButton = Utils.findRequiredViewAsType(source, R.id.bill_reset_button, "field 'billResetButton'", Button.class);
    target.billSearchButton = Utils.findRequiredViewAsType(source, R.id.bill_search_button, "field 'billSearchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds references to its views.
    target.openBillTablayout = null;
    target.openBillViewpager = null;
    target.addBillButton = null;
    target.billSearchView = null;
    target.billDrawerLayout = null;
    target.billReceiver = null;
    target.billStartTime = null;
    target.billEndTime = null;
    target.billType = null;
    target.billTypeLayout = null;
    target.billTaxRate = null;
    target.billTaxRateLayout = null;
    target.billState = null;
    target.billStateLayout = null;
    target.billResetButton = null;
    target.billSearchButton = null;

    // Clearing target last makes the guard above reject any later unbind.
    this.target = null;
  }
}
