/*
 * Connects the four annotated view fields of ProdDetailActivity to views under a given root view,
 * and clears them later. The constructor fills the fields, and unbind nulls them once and fails on
 * a second call.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ProdDetailActivity_ViewBinding<T extends ProdDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProdDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType looks up the id and casts the view to the class,
    // throwing with the quoted field name if the view is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.actPrice = Utils.findRequiredViewAsType(source, R.id.act_price, "field 'actPrice'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderStatusImage = Utils.findRequiredViewAsType(source, R.id.order_status_image, "field 'orderStatusImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.actPrice = null;
    target.orderStatus = null;
    target.orderStatusImage = null;

    this.target = null;
  }
}
