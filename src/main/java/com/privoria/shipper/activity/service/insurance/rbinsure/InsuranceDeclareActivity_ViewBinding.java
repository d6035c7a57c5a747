package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'insuranceGoToProtocol' view of InsuranceDeclareActivity; the lookup throws if the
 * layout lacks the id or holds another view type.
 */
public class InsuranceDeclareActivity_ViewBinding<T extends InsuranceDeclareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceDeclareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks insurance_go_to_protocol or holds a view there that is not a
    // TextView.
    target.insuranceGoToProtocol = Utils.findRequiredViewAsType(source, R.id.insurance_go_to_protocol, "field 'insuranceGoToProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insuranceGoToProtocol = null;

    this.target = null;
  }
}
