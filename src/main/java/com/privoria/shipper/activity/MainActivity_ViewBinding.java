package com.privoria.shipper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'mainTablayout' view of MainActivity; the lookup throws if the layout lacks the id or
 * holds another view type.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // mainTablayout must be accessible from this package for the direct assignment.
    target.mainTablayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mainTablayout'", TabLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTablayout = null;

    this.target = null;
  }
}
