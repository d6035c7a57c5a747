/*
 * Fills OrderFragment's eight view fields from its inflated layout and clears them again. The
 * constructor runs when ButterKnife.bind is called in onCreateView: it looks up each id under the
 * given root view and casts the view to the field's type. unbind sets every field and the stored
 * target to null, so a second unbind throws instead of running silently.
 */
package com.privoria.shipper.fragment.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type, so a layout change that drops a view fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.orderCloseLayout = Utils.findRequiredViewAsType(source, R.id.order_close_layout, "field 'orderCloseLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.orderAddButton = Utils.findRequiredViewAsType(source, R.id.order_add_button, "field 'orderAddButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so this guard rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.backLayout = null;
    target.titleLayout = null;
    target.orderCloseLayout = null;
    target.searchLayout = null;
    target.orderTablayout = null;
    target.orderViewpager = null;
    target.orderAddButton = null;

    // Drops the reference to the fragment so the binding no longer keeps it reachable.
    this.target = null;
  }
}
