/*
 * Connects the year label and the tax table of PayTaxesRecordActivity to its fields, and clears
 * them again in unbind. Both lookups are required, so a layout missing either id, or holding a
 * view of another class there, makes the constructor throw.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;
import com.privoria.shipper.views.MyScrollablePanel;

public class PayTaxesRecordActivity_ViewBinding<T extends PayTaxesRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayTaxesRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.taxesScrollPanel = Utils.findRequiredViewAsType(source, R.id.taxes_scroll_panel, "field 'taxesScrollPanel'", MyScrollablePanel.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.year = null;
    target.taxesScrollPanel = null;

    this.target = null;
  }
}
