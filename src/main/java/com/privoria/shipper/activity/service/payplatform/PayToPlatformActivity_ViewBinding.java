/*
 * Binds the five payment-screen views of a PayToPlatformActivity by ID from the source view into
 * its fields, and clears all five on unbind.
 */
package com.privoria.shipper.activity.service.payplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PayToPlatformActivity_ViewBinding<T extends PayToPlatformActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayToPlatformActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not found in source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", EditText.class);
    target.payEventLayout = Utils.findRequiredViewAsType(source, R.id.pay_event_layout, "field 'payEventLayout'", LinearLayout.class);
    target.payEvent = Utils.findRequiredViewAsType(source, R.id.pay_event, "field 'payEvent'", TextView.class);
    target.payMemo = Utils.findRequiredViewAsType(source, R.id.pay_memo, "field 'payMemo'", EditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoney = null;
    target.payEventLayout = null;
    target.payEvent = null;
    target.payMemo = null;
    target.payButton = null;

    this.target = null;
  }
}
