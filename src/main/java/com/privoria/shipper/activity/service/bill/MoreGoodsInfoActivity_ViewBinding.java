/*
 * Binds the model box, the unit box and the confirm button of a MoreGoodsInfoActivity by id from
 * the source view, and unbind sets them and the held target back to null. If a required view is
 * missing from the layout, binding stops with an error that names the field in the quoted
 * description. Unbinding twice throws because target has already been cleared.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MoreGoodsInfoActivity_ViewBinding<T extends MoreGoodsInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreGoodsInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.billContentModel = Utils.findRequiredViewAsType(source, R.id.bill_content_model, "field 'billContentModel'", EditText.class);
    target.billContentUnit = Utils.findRequiredViewAsType(source, R.id.bill_content_unit, "field 'billContentUnit'", EditText.class);
    target.billContentButton = Utils.findRequiredViewAsType(source, R.id.bill_content_button, "field 'billContentButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billContentModel = null;
    target.billContentUnit = null;
    target.billContentButton = null;

    this.target = null;
  }
}
