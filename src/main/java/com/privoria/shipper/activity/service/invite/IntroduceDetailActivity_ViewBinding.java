/*
 * Butter Knife binding for IntroduceDetailActivity. The constructor looks up the five views in the
 * given root view and stores them in the activity's fields. unbind clears those fields and its own
 * reference to the activity, so it can run only once.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 介绍详情ViewBinding
 */

public class IntroduceDetailActivity_ViewBinding<T extends IntroduceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntroduceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts the view to the stated class, and the quoted field name is used in the
    // error if the id is not found in source.
    target.introduceName = Utils.findRequiredViewAsType(source, R.id.introduce_name, "field 'introduceName'", TextView.class);
    target.introducePhone = Utils.findRequiredViewAsType(source, R.id.introduce_phone, "field 'introducePhone'", TextView.class);
    target.introduceEvent = Utils.findRequiredViewAsType(source, R.id.introduce_event, "field 'introduceEvent'", TextView.class);
    target.introduceCallPhone = Utils.findRequiredViewAsType(source, R.id.introduce_call_phone, "field 'introduceCallPhone'", ImageView.class);
    target.introduceDetailRecycler = Utils.findRequiredViewAsType(source, R.id.introduce_detail_recycler,"field 'introduceDetailRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws, instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.introduceName = null;
    target.introducePhone = null;
    target.introduceEvent = null;
    target.introduceCallPhone = null;
    target.introduceDetailRecycler = null;

    this.target = null;
  }
}
