/*
 * Links IdentityListActivity's three bound fields to views looked up by id under a source view,
 * and clears those fields again on unbind.
 */
package com.privoria.shipper.activity.service.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class IdentityListActivity_ViewBinding<T extends IdentityListActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public IdentityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.identityRecyclerview = Utils.findRequiredViewAsType(source, R.id.identity_recyclerview, "field 'identityRecyclerview'", RecyclerView.class);
    target.identityPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.identity_ptr_classic_framelayout, "field 'identityPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.identitySearchButton = Utils.findRequiredViewAsType(source, R.id.identity_search_button, "field 'identitySearchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.identityRecyclerview = null;
    target.identityPtrClassicFramelayout = null;
    target.identitySearchButton = null;

    this.target = null;
  }
}
