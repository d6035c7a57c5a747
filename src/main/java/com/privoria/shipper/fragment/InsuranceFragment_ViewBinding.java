/*
 * Connects InsuranceFragment's three annotated view fields to views in an inflated layout. The
 * constructor looks up each id under source and casts the view to the field's type, failing if a
 * view is missing or has a different type. unbind later sets those fields to null and drops the
 * target.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class InsuranceFragment_ViewBinding<T extends InsuranceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.insureTablayout = Utils.findRequiredViewAsType(source, R.id.insure_tablayout, "field 'insureTablayout'", TabLayout.class);
    target.insureViewpager = Utils.findRequiredViewAsType(source, R.id.insure_viewpager, "field 'insureViewpager'", ViewPager.class);
    target.insuranceGridView = Utils.findRequiredViewAsType(source, R.id.insurance_grid_view, "field 'insuranceGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insureTablayout = null;
    target.insureViewpager = null;
    target.insuranceGridView = null;

    this.target = null;
  }
}
