/*
 * Wires OilCardServiceActivity's annotated view fields to their views and clears them later. The
 * constructor looks up each id in the given root view and stores it in the matching field of the
 * target, requiring the view to exist and to have the declared type. unbind sets each of those
 * fields to null and then drops the target, so any use of these views after unbind finds null.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class OilCardServiceActivity_ViewBinding<T extends OilCardServiceActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public OilCardServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the field when the view is missing or has the
    // wrong type.
    target.addressItemName = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'addressItemName'", TextView.class);
    target.addressItemPhone = Utils.findRequiredViewAsType(source, R.id.address_item_phone, "field 'addressItemPhone'", TextView.class);
    target.addressItemArea = Utils.findRequiredViewAsType(source, R.id.address_item_area, "field 'addressItemArea'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.goToSelectAddress = Utils.findRequiredViewAsType(source, R.id.go_to_select_address, "field 'goToSelectAddress'", TextView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
    target.oilRadioButton1 = Utils.findRequiredViewAsType(source, R.id.oil_radio_button1, "field 'oilRadioButton1'", RadioButton.class);
    target.oilRadioButton2 = Utils.findRequiredViewAsType(source, R.id.oil_radio_button2, "field 'oilRadioButton2'", RadioButton.class);
    target.oilRadioGroup = Utils.findRequiredViewAsType(source, R.id.oil_radio_group, "field 'oilRadioGroup'", RadioGroup.class);
    target.oilCardCount = Utils.findRequiredViewAsType(source, R.id.oil_card_count, "field 'oilCardCount'", EditText.class);
    target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
    target.oilMainCardLayout = Utils.findRequiredViewAsType(source, R.id.oil_main_card_layout, "field 'oilMainCardLayout'", LinearLayout.class);
    target.oilSecondCardLayout = Utils.findRequiredViewAsType(source, R.id.oil_second_card_layout, "field 'oilSecondCardLayout'", LinearLayout.class);
    target.oilMailAddressLayout = Utils.findRequiredViewAsType(source, R.id.oil_mail_address_layout, "field 'oilMailAddressLayout'", LinearLayout.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressItemName = null;
    target.addressItemPhone = null;
    target.addressItemArea = null;
    target.addressLayout = null;
    target.goToSelectAddress = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSummany = null;
    target.oilRadioButton1 = null;
    target.oilRadioButton2 = null;
    target.oilRadioGroup = null;
    target.oilCardCount = null;
    target.orderMemo = null;
    target.oilMainCardLayout = null;
    target.oilSecondCardLayout = null;
    target.oilMailAddressLayout = null;
    target.orderPrice = null;
    target.orderSubmit = null;

    // Dropping the target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
