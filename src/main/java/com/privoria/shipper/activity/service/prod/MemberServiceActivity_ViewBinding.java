/*
 * Wires the view fields of a MemberServiceActivity to views in a layout and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which fails when a
 * view is missing or has another type, and writes the result straight into the package-visible
 * field of target. unbind sets every one of those fields to null and then drops target, so a
 * second call throws.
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

public class MemberServiceActivity_ViewBinding<T extends MemberServiceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public MemberServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is not found or cannot be
    // cast.
    target.memberDate = Utils.findRequiredViewAsType(source, R.id.member_date, "field 'memberDate'", TextView.class);
    target.memberStartDate = Utils.findRequiredViewAsType(source, R.id.member_start_date, "field 'memberStartDate'", TextView.class);
    target.memberStartDateLayout = Utils.findRequiredViewAsType(source, R.id.member_start_date_layout, "field 'memberStartDateLayout'", LinearLayout.class);
    target.memberEndDate = Utils.findRequiredViewAsType(source, R.id.member_end_date, "field 'memberEndDate'", TextView.class);
    target.memberEndDateLayout = Utils.findRequiredViewAsType(source, R.id.member_end_date_layout, "field 'memberEndDateLayout'", LinearLayout.class);
    target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
    target.memberLicensePriceIcon = Utils.findRequiredViewAsType(source, R.id.member_license_price_icon, "field 'memberLicensePriceIcon'", ImageView.class);
    target.memberLicensePrice = Utils.findRequiredViewAsType(source, R.id.member_license_price, "field 'memberLicensePrice'", TextView.class);
    target.memberLicenseName = Utils.findRequiredViewAsType(source, R.id.member_license_name, "field 'memberLicenseName'", TextView.class);
    target.memberLicensePriceLayout = Utils.findRequiredViewAsType(source, R.id.member_license_price_layout, "field 'memberLicensePriceLayout'", LinearLayout.class);
    target.memberText = Utils.findRequiredViewAsType(source, R.id.member_text, "field 'memberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberDate = null;
    target.memberStartDate = null;
    target.memberStartDateLayout = null;
    target.memberEndDate = null;
    target.memberEndDateLayout = null;
    target.orderMemo = null;
    target.orderPrice = null;
    target.orderSubmit = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSummany = null;
    target.memberLicensePriceIcon = null;
    target.memberLicensePrice = null;
    target.memberLicenseName = null;
    target.memberLicensePriceLayout = null;
    target.memberText = null;

    // Cleared last so this binding no longer holds the activity after unbinding.
    this.target = null;
  }
}
