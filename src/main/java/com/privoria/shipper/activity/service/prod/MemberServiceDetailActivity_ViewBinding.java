/*
 * Binds the four text views of MemberServiceDetailActivity from source by id and releases them
 * again; each lookup requires the view to exist with the stated type, and unbind nulls the fields
 * and then target.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MemberServiceDetailActivity_ViewBinding<T extends MemberServiceDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public MemberServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailServiceName = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
    target.detailServicePrice = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
    target.memberDetailDate = Utils.findRequiredViewAsType(source, R.id.member_detail_date, "field 'memberDetailDate'", TextView.class);
    target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailServiceName = null;
    target.detailServicePrice = null;
    target.memberDetailDate = null;
    target.detailMemo = null;

    this.target = null;
  }
}
