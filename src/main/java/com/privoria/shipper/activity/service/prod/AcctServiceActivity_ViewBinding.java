/*
 * Binds the thirteen order-screen views of an AcctServiceActivity by ID from the source view into
 * its fields, and sets every one of them back to null on unbind.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AcctServiceActivity_ViewBinding<T extends AcctServiceActivity> implements Unbinder {
  /**
   * The activity whose fields are bound; null once unbind has run.
   */
  protected T target;

  /**
   * Must run on the UI thread and before the activity reads any bound field. Each lookup throws if
   * its ID is missing from source or the view has another type, so a layout lacking one of these
   * views fails here.
   */
  @UiThread
  public AcctServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
    target.acctDate = Utils.findRequiredViewAsType(source, R.id.acct_date, "field 'acctDate'", TextView.class);
    target.acctTime = Utils.findRequiredViewAsType(source, R.id.acct_time, "field 'acctTime'", TextView.class);
    target.acctStart = Utils.findRequiredViewAsType(source, R.id.acct_start, "field 'acctStart'", TextView.class);
    target.acctEnd = Utils.findRequiredViewAsType(source, R.id.acct_end, "field 'acctEnd'", TextView.class);
    // acctIsPaste is an ImageView; the activity swaps its image to show the paste switch state.
    target.acctIsPaste = Utils.findRequiredViewAsType(source, R.id.acct_is_paste, "field 'acctIsPaste'", ImageView.class);
    target.acctPasteMoney = Utils.findRequiredViewAsType(source, R.id.acct_paste_money, "field 'acctPasteMoney'", TextView.class);
    target.acctMemo = Utils.findRequiredViewAsType(source, R.id.acct_memo, "field 'acctMemo'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    target.pasteLayout = Utils.findRequiredViewAsType(source, R.id.paste_layout, "field 'pasteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeat call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderIcon = null;
    target.orderName = null;
    target.orderSummany = null;
    target.acctDate = null;
    target.acctTime = null;
    target.acctStart = null;
    target.acctEnd = null;
    target.acctIsPaste = null;
    target.acctPasteMoney = null;
    target.acctMemo = null;
    target.orderPrice = null;
    target.orderSubmit = null;
    target.pasteLayout = null;

    // Clearing the target here is what lets the null check above detect a second unbind.
    this.target = null;
  }
}
