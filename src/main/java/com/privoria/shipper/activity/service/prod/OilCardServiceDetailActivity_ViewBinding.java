/*
 * Looks up the eight text views of the oil-card service detail layout in the given root view,
 * stores them in the activity's fields, and clears them again in unbind. The constructor does
 * every lookup at once through Utils.findRequiredViewAsType, so a missing id or a view of another
 * type fails when the binding is built rather than later. unbind may run only once after
 * construction.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 加油卡服务详情页
 *
 */
public class OilCardServiceDetailActivity_ViewBinding<T extends OilCardServiceDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public OilCardServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailServiceName
        = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
    target.detailServicePrice
        = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
    target.oilCardType
        = Utils.findRequiredViewAsType(source, R.id.oil_card_type, "field 'oilCardType'", TextView.class);
    target.oilCardNumber
        = Utils.findRequiredViewAsType(source, R.id.oil_card_number, "field 'oilCardNumber'", TextView.class);
    target.oilCardLinkMan
        = Utils.findRequiredViewAsType(source, R.id.oil_card_link_man, "field 'oilCardLinkMan'", TextView.class);
    target.oilCardLinkPhone
        = Utils.findRequiredViewAsType(source, R.id.oil_card_link_phone, "field 'oilCardLinkPhone'", TextView.class);
    target.oilCardAddress
        = Utils.findRequiredViewAsType(source, R.id.oil_card_address, "field 'oilCardAddress'", TextView.class);
    target.detailMemo
        = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailServiceName = null;
    target.detailServicePrice = null;
    target.oilCardType = null;
    target.oilCardNumber = null;
    target.oilCardLinkMan = null;
    target.oilCardLinkPhone = null;
    target.oilCardAddress = null;
    target.detailMemo = null;

    // Dropping the reference last means a call that throws above leaves the binding still usable.
    this.target = null;
  }
}
