/*
 * Binds twenty-nine views under a root view to fields of a TransferActivity and releases them
 * again on unbind. The constructor stores each looked-up view in the matching field. unbind nulls
 * every one of those fields and then the target itself. The binding only stores references; it
 * does no showing, hiding or click handling. The constructor must run before the activity reads
 * any of these fields, and unbind may be called only once.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  @UiThread
  public TransferActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The two RadioButtons and the RadioGroup are looked up independently by id, and nothing here
    // ties the buttons to the group. Each lookup throws IllegalStateException when its id is
    // missing under source or the view is not of the named class. A layout change that drops or
    // retypes any of these views therefore fails here, at bind time.
    target.transferRadio1 = Utils.findRequiredViewAsType(source, R.id.transfer_radio1, "field 'transferRadio1'", RadioButton.class);
    target.transferRadio2 = Utils.findRequiredViewAsType(source, R.id.transfer_radio2, "field 'transferRadio2'", RadioButton.class);
    target.transferRadioGroup = Utils.findRequiredViewAsType(source, R.id.transfer_radio_group, "field 'transferRadioGroup'", RadioGroup.class);
    target.transferWalletName = Utils.findRequiredViewAsType(source, R.id.transfer_wallet_name, "field 'transferWalletName'", EditText.class);
    target.transferRectify = Utils.findRequiredViewAsType(source, R.id.transfer_rectify, "field 'transferRectify'", Button.class);
    target.transferName = Utils.findRequiredViewAsType(source, R.id.transfer_name, "field 'transferName'", TextView.class);
    target.transferPhone = Utils.findRequiredViewAsType(source, R.id.transfer_phone, "field 'transferPhone'", TextView.class);
    target.transferInfo = Utils.findRequiredViewAsType(source, R.id.transfer_info, "field 'transferInfo'", LinearLayout.class);
    target.transferCompanyName = Utils.findRequiredViewAsType(source, R.id.transfer_company_name, "field 'transferCompanyName'", TextView.class);
    target.transferCompanyInfo = Utils.findRequiredViewAsType(source, R.id.transfer_company_info, "field 'transferCompanyInfo'", LinearLayout.class);
    target.transferMoney = Utils.findRequiredViewAsType(source, R.id.transfer_money, "field 'transferMoney'", EditText.class);
    target.transferWalletButton = Utils.findRequiredViewAsType(source, R.id.transfer_wallet_button, "field 'transferWalletButton'", Button.class);
    target.transferWalletParts = Utils.findRequiredViewAsType(source, R.id.transfer_wallet_parts, "field 'transferWalletParts'", LinearLayout.class);
    target.transferHistory = Utils.findRequiredViewAsType(source, R.id.transfer_history, "field 'transferHistory'", TextView.class);
    target.transferBankType = Utils.findRequiredViewAsType(source, R.id.transfer_bank_type, "field 'transferBankType'", TextView.class);
    target.transferBankTypeLine = Utils.findRequiredViewAsType(source, R.id.transfer_bank_type_line, "field 'transferBankTypeLine'", LinearLayout.class);
    // transferBankName and transferBankKaihuhangName are EditText, while transferBankKaihuhang and
    // transferBankPlace are TextView. Changing one of these types in the layout needs the class
    // argument here and the field declaration changed together.
    target.transferBankName = Utils.findRequiredViewAsType(source, R.id.transfer_bank_name, "field 'transferBankName'", EditText.class);
    target.transferBankKaihuhang = Utils.findRequiredViewAsType(source, R.id.transfer_bank_kaihuhang, "field 'transferBankKaihuhang'", TextView.class);
    target.transferBankKaihuhangLayout = Utils.findRequiredViewAsType(source, R.id.transfer_bank_kaihuhang_layout, "field 'transferBankKaihuhangLayout'", LinearLayout.class);
    target.transferBankKaihuhangName = Utils.findRequiredViewAsType(source, R.id.transfer_bank_kaihuhang_name, "field 'transferBankKaihuhangName'", EditText.class);
    target.transferBankPlace = Utils.findRequiredViewAsType(source, R.id.transfer_bank_place, "field 'transferBankPlace'", TextView.class);
    target.transferBankPlaceLayout = Utils.findRequiredViewAsType(source, R.id.transfer_bank_place_layout, "field 'transferBankPlaceLayout'", LinearLayout.class);
    target.transferBankNumber = Utils.findRequiredViewAsType(source, R.id.transfer_bank_number, "field 'transferBankNumber'", EditText.class);
    target.transferBankMoney = Utils.findRequiredViewAsType(source, R.id.transfer_bank_money, "field 'transferBankMoney'", EditText.class);
    target.transferBankMemo = Utils.findRequiredViewAsType(source, R.id.transfer_bank_memo, "field 'transferBankMemo'", EditText.class);
    target.transferBankPhone = Utils.findRequiredViewAsType(source, R.id.transfer_bank_phone, "field 'transferBankPhone'", EditText.class);
    target.transferHandlingCharge = Utils.findRequiredViewAsType(source, R.id.transfer_handling_charge, "field 'transferHandlingCharge'", TextView.class);
    target.transferBankBt = Utils.findRequiredViewAsType(source, R.id.transfer_bank_bt, "field 'transferBankBt'", Button.class);
    target.transferBankParts = Utils.findRequiredViewAsType(source, R.id.transfer_bank_parts, "field 'transferBankParts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other, or the activity keeps holding that view after unbind.
    target.transferRadio1 = null;
    target.transferRadio2 = null;
    target.transferRadioGroup = null;
    target.transferWalletName = null;
    target.transferRectify = null;
    target.transferName = null;
    target.transferPhone = null;
    target.transferInfo = null;
    target.transferCompanyName = null;
    target.transferCompanyInfo = null;
    target.transferMoney = null;
    target.transferWalletButton = null;
    target.transferWalletParts = null;
    target.transferHistory = null;
    target.transferBankType = null;
    target.transferBankTypeLine = null;
    target.transferBankName = null;
    target.transferBankKaihuhang = null;
    target.transferBankKaihuhangLayout = null;
    target.transferBankKaihuhangName = null;
    target.transferBankPlace = null;
    target.transferBankPlaceLayout = null;
    target.transferBankNumber = null;
    target.transferBankMoney = null;
    target.transferBankMemo = null;
    target.transferBankPhone = null;
    target.transferHandlingCharge = null;
    target.transferBankBt = null;
    target.transferBankParts = null;

    // Cleared last, so the check above fails on any later call.
    this.target = null;
  }
}
