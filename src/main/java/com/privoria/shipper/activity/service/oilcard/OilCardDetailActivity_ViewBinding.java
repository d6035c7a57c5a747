/*
 * Butter Knife binding for OilCardDetailActivity. The constructor looks up each of the eight
 * detail TextViews by id in the source view and assigns it to the target's field. unbind nulls
 * those eight fields and drops the target, and a second unbind throws.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class OilCardDetailActivity_ViewBinding<T extends OilCardDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OilCardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field from the description, if the id is missing from the layout or is
    // not a TextView.
    target.oilDetailTime = Utils.findRequiredViewAsType(source, R.id.oil_detail_time, "field 'oilDetailTime'", TextView.class);
    target.oilDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.oil_detail_company_name, "field 'oilDetailCompanyName'", TextView.class);
    target.oilDetailType = Utils.findRequiredViewAsType(source, R.id.oil_detail_type, "field 'oilDetailType'", TextView.class);
    target.oilDetailNum = Utils.findRequiredViewAsType(source, R.id.oil_detail_num, "field 'oilDetailNum'", TextView.class);
    target.oilDetailMoney = Utils.findRequiredViewAsType(source, R.id.oil_detail_money, "field 'oilDetailMoney'", TextView.class);
    target.oilDetailName = Utils.findRequiredViewAsType(source, R.id.oil_detail_name, "field 'oilDetailName'", TextView.class);
    target.oilDetailPhone = Utils.findRequiredViewAsType(source, R.id.oil_detail_phone, "field 'oilDetailPhone'", TextView.class);
    target.oilDetailAddress = Utils.findRequiredViewAsType(source, R.id.oil_detail_address, "field 'oilDetailAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oilDetailTime = null;
    target.oilDetailCompanyName = null;
    target.oilDetailType = null;
    target.oilDetailNum = null;
    target.oilDetailMoney = null;
    target.oilDetailName = null;
    target.oilDetailPhone = null;
    target.oilDetailAddress = null;

    // With target null, any later unbind hits the IllegalStateException above.
    this.target = null;
  }
}
