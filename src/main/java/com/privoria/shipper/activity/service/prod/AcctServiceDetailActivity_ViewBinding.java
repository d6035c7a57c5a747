/*
 * Binds and releases the six TextViews of AcctServiceDetailActivity. The constructor looks up each
 * field by its view id under the given root with findRequiredViewAsType. The lookup reports the
 * field name if a view is missing or has the wrong type. unbind sets every field and the stored
 * target to null.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AcctServiceDetailActivity_ViewBinding<T extends AcctServiceDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  protected T target;

  @UiThread
  public AcctServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailServiceName = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
    target.detailServicePrice = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
    target.acctDetailDate = Utils.findRequiredViewAsType(source, R.id.acct_detail_date, "field 'acctDetailDate'", TextView.class);
    target.acctDetailTime = Utils.findRequiredViewAsType(source, R.id.acct_detail_time, "field 'acctDetailTime'", TextView.class);
    target.acctIsPaste = Utils.findRequiredViewAsType(source, R.id.acct_is_paste, "field 'acctIsPaste'", TextView.class);
    target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailServiceName = null;
    target.detailServicePrice = null;
    target.acctDetailDate = null;
    target.acctDetailTime = null;
    target.acctIsPaste = null;
    target.detailMemo = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
