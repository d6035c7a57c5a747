/*
 * Binds the three view fields of the wanted-goods screen from a root view by id, and clears them
 * again on unbind.
 */
package com.privoria.shipper.activity.deal.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class WantGoodsActivity_ViewBinding<T extends WantGoodsActivity> implements Unbinder {
  /**
   * Bound screen, nulled by unbind to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public WantGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wantGoodsStart = Utils.findRequiredViewAsType(source, R.id.want_goods_start, "field 'wantGoodsStart'", TextView.class);
    target.wantGoodsEnd = Utils.findRequiredViewAsType(source, R.id.want_goods_end, "field 'wantGoodsEnd'", TextView.class);
    // The recycler id must resolve to a RecyclerView or binding throws.
    target.wantGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.want_goods_recycler, "field 'wantGoodsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wantGoodsStart = null;
    target.wantGoodsEnd = null;
    target.wantGoodsRecycler = null;

    this.target = null;
  }
}
