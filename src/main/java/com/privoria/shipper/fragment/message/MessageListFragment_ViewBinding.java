/*
 * Connects MessageListFragment to its layout: the constructor finds the recycler view and swipe
 * layout by id in the inflated view and stores them in the fragment's fields, failing when either
 * is missing or of another type; unbind clears both fields and drops the target.
 */
package com.privoria.shipper.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.allMessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.all_message_recyclerview, "field 'allMessageRecyclerview'", RecyclerView.class);
    target.messageSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.message_swipe_refresh, "field 'messageSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allMessageRecyclerview = null;
    target.messageSwipeRefresh = null;

    this.target = null;
  }
}
