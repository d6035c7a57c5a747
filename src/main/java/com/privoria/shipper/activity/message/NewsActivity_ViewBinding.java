/*
 * Finds the RecyclerView and SwipeRefreshLayout that NewsActivity uses, by id in the given view,
 * and stores them in the activity's fields. unbind clears both fields and works once; a second
 * call throws IllegalStateException.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

@SuppressWarnings("ConstantConditions")
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null.
   */
  protected T target;

  @UiThread
  public NewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing from source or has another view
    // type.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.messageSwiperefresh = Utils.findRequiredViewAsType(source, R.id.message_swiperefresh, "field 'messageSwiperefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRecycler = null;
    target.messageSwiperefresh = null;

    this.target = null;
  }
}
