/*
 * Fills the fragment's recycler and swipe-refresh fields by looking up their ids in the inflated
 * view, and clears them again on unbind. Clearing also drops the stored target, so the binding can
 * be undone only once.
 */
package com.privoria.shipper.fragment.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class IntroduceDataFragment_ViewBinding<T extends IntroduceDataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntroduceDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing or the view is not
    // of the given type.
    target.fragmentRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_recycler, "field 'fragmentRecycler'", RecyclerView.class);
    target.fragmentSwiperefresh = Utils.findRequiredViewAsType(source, R.id.fragment_swiperefresh, "field 'fragmentSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentRecycler = null;
    target.fragmentSwiperefresh = null;

    this.target = null;
  }
}
