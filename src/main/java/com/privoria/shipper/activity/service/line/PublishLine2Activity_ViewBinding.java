/*
 * Connects nineteen view fields of PublishLine2Activity to the views with matching ids in the
 * source view, and releases them again. The constructor assigns each field from a required,
 * type-checked lookup; unbind sets the same fields to null and then drops the target reference, so
 * a binding can be released only once.
 */
package com.privoria.shipper.activity.service.line;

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

/**
 * T may be PublishLine2Activity or any subclass; target keeps the activity from construction until
 * unbind.
 */
public class PublishLine2Activity_ViewBinding<T extends PublishLine2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishLine2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has a different class, and
    // the quoted field name appears in that error, so removing or retyping one of these views
    // fails at bind time.
    target.linePrice1 = Utils.findRequiredViewAsType(source, R.id.line_price1, "field 'linePrice1'", EditText.class);
    target.linePrice2 = Utils.findRequiredViewAsType(source, R.id.line_price2, "field 'linePrice2'", EditText.class);
    target.linePrice3 = Utils.findRequiredViewAsType(source, R.id.line_price3, "field 'linePrice3'", EditText.class);
    target.linePrice4 = Utils.findRequiredViewAsType(source, R.id.line_price4, "field 'linePrice4'", EditText.class);
    target.linePrice5 = Utils.findRequiredViewAsType(source, R.id.line_price5, "field 'linePrice5'", EditText.class);
    target.linePrice6 = Utils.findRequiredViewAsType(source, R.id.line_price6, "field 'linePrice6'", EditText.class);
    // Each field's declared type in PublishLine2Activity must accept the class named in its call;
    // lineTransferPriceLayout, for example, must be able to hold a LinearLayout.
    target.lineTransferPriceLayout = Utils.findRequiredViewAsType(source, R.id.line_transfer_price_layout, "field 'lineTransferPriceLayout'", LinearLayout.class);
    target.lineSumPrice1 = Utils.findRequiredViewAsType(source, R.id.line_sum_price1, "field 'lineSumPrice1'", TextView.class);
    target.lineSumPrice2 = Utils.findRequiredViewAsType(source, R.id.line_sum_price2, "field 'lineSumPrice2'", TextView.class);
    target.lineSumPrice3 = Utils.findRequiredViewAsType(source, R.id.line_sum_price3, "field 'lineSumPrice3'", TextView.class);
    target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", EditText.class);
    target.lineHour = Utils.findRequiredViewAsType(source, R.id.line_hour, "field 'lineHour'", EditText.class);
    target.lineSumHour = Utils.findRequiredViewAsType(source, R.id.line_sum_hour, "field 'lineSumHour'", TextView.class);
    target.lineRemark = Utils.findRequiredViewAsType(source, R.id.line_remark, "field 'lineRemark'", EditText.class);
    target.linePublishButton = Utils.findRequiredViewAsType(source, R.id.line_publish_button, "field 'linePublishButton'", Button.class);
    target.lineTakeGoodsPhone = Utils.findRequiredViewAsType(source, R.id.line_take_goods_phone, "field 'lineTakeGoodsPhone'", EditText.class);
    target.lineCheckGoodsPhone = Utils.findRequiredViewAsType(source, R.id.line_check_goods_phone, "field 'lineCheckGoodsPhone'", EditText.class);
    target.lineComplainPhone = Utils.findRequiredViewAsType(source, R.id.line_complain_phone, "field 'lineComplainPhone'", EditText.class);
    target.lineReferrer = Utils.findRequiredViewAsType(source, R.id.line_referrer, "field 'lineReferrer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here in the same order; a field added to one
    // list needs a matching line in the other.
    target.linePrice1 = null;
    target.linePrice2 = null;
    target.linePrice3 = null;
    target.linePrice4 = null;
    target.linePrice5 = null;
    target.linePrice6 = null;
    target.lineTransferPriceLayout = null;
    target.lineSumPrice1 = null;
    target.lineSumPrice2 = null;
    target.lineSumPrice3 = null;
    target.lineDay = null;
    target.lineHour = null;
    target.lineSumHour = null;
    target.lineRemark = null;
    target.linePublishButton = null;
    target.lineTakeGoodsPhone = null;
    target.lineCheckGoodsPhone = null;
    target.lineComplainPhone = null;
    target.lineReferrer = null;

    this.target = null;
  }
}
