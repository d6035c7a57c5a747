/*
 * Binds MessageFragment's tab layout and view pager by id and type from the inflated layout,
 * throwing if either view is absent. unbind sets both fields to null and then clears the target,
 * so the fragment holds no views after release.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTablayout = Utils.findRequiredViewAsType(source, R.id.message_tablayout, "field 'messageTablayout'", TabLayout.class);
    target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTablayout = null;
    target.messageViewpager = null;

    this.target = null;
  }
}
