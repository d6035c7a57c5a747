/*
 * Binds a RecyclerView and a pull-to-refresh PtrClassicFrameLayout from an inflated view tree onto
 * fields of a SupplyMessageActivity, and nulls them again in unbind. The activity can read those
 * fields only after the constructor has run, and unbind can succeed only once.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class SupplyMessageActivity_ViewBinding<T extends SupplyMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SupplyMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
    target.messagePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.message_ptr_classic_framelayout, "field 'messagePtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRecyclerview = null;
    target.messagePtrClassicFramelayout = null;

    this.target = null;
  }
}
