/*
 * Connects TaxPlanningListActivity's five annotated view fields to views found by id in its
 * layout, each with its declared type. unbind clears those fields and then the target, so a second
 * unbind throws.
 */
package com.privoria.shipper.activity.service.taxplanning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class TaxPlanningListActivity_ViewBinding<T extends TaxPlanningListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaxPlanningListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.taxPlanningSearch = Utils.findRequiredViewAsType(source, R.id.tax_planning_search, "field 'taxPlanningSearch'", TextView.class);
    target.taxPlanningTabLayout = Utils.findRequiredViewAsType(source, R.id.tax_planning_tab_layout, "field 'taxPlanningTabLayout'", TabLayout.class);
    target.taxPlanningViewPager = Utils.findRequiredViewAsType(source, R.id.tax_planning_view_pager, "field 'taxPlanningViewPager'", ViewPager.class);
    target.goToTaxPlanning = Utils.findRequiredViewAsType(source, R.id.go_to_tax_planning, "field 'goToTaxPlanning'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.taxPlanningSearch = null;
    target.taxPlanningTabLayout = null;
    target.taxPlanningViewPager = null;
    target.goToTaxPlanning = null;

    this.target = null;
  }
}
