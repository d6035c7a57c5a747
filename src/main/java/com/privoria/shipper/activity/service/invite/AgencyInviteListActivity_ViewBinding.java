/*
 * Binds AgencyInviteListActivity's recycler view and pull-to-refresh layout: the constructor looks
 * up each view by id in source and stores it in the activity's field. unbind nulls both fields and
 * drops the target.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class AgencyInviteListActivity_ViewBinding<T extends AgencyInviteListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgencyInviteListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inviteRecyclerview = Utils.findRequiredViewAsType(source, R.id.invite_recyclerview, "field 'inviteRecyclerview'", RecyclerView.class);
    target.invitePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.invite_ptr_classic_framelayout, "field 'invitePtrClassicFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inviteRecyclerview = null;
    target.invitePtrClassicFramelayout = null;

    this.target = null;
  }
}
