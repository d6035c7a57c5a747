package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'allMessageRecyclerview' view of AllTypeMessageActivity; the lookup throws if the
 * layout lacks the id or holds another view type.
 */
public class AllTypeMessageActivity_ViewBinding<T extends AllTypeMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once the layout is in source. A missing or mistyped view, for example one that is not a
   * RecyclerView, fails here at bind time.
   */
  @UiThread
  public AllTypeMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.allMessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.all_message_recyclerview, "field 'allMessageRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, so the same binding is never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view field and then the target drops every reference this binding holds.
    target.allMessageRecyclerview = null;

    this.target = null;
  }
}
