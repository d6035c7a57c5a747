/*
 * Binds fifteen views from a layout to fields of an AddOilCardActivity, and later clears them. The
 * constructor looks up each view by its id under the source view and assigns it to the matching
 * field. unbind() sets every one of those fields back to null and drops the target, so it can run
 * only once per binding.
 */
package com.privoria.shipper.activity.service.oilcard;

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

public class AddOilCardActivity_ViewBinding<T extends AddOilCardActivity> implements Unbinder {
    /**
     * The activity whose fields are set; null once unbind() has run, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Runs on the UI thread; source is the view that the fifteen ids are looked up under, usually
     * the activity's root view.
     */
    @UiThread
    public AddOilCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes the id, a field description for the error message, and the expected
        // class, so every id must resolve to a view of that type. The fields are then set in the
        // order written, one by one.
        target.oilCommonAddress = Utils.findRequiredViewAsType(source, R.id.oil_common_address, "field 'oilCommonAddress'", TextView.class);
        target.oilCompanyName = Utils.findRequiredViewAsType(source, R.id.oil_company_name, "field 'oilCompanyName'", TextView.class);
        target.oilRadioButton1 = Utils.findRequiredViewAsType(source, R.id.oil_radio_button1, "field 'oilRadioButton1'", RadioButton.class);
        target.oilRadioButton2 = Utils.findRequiredViewAsType(source, R.id.oil_radio_button2, "field 'oilRadioButton2'", RadioButton.class);
        target.oilRadioGroup = Utils.findRequiredViewAsType(source, R.id.oil_radio_group, "field 'oilRadioGroup'", RadioGroup.class);
        target.oilCardCount = Utils.findRequiredViewAsType(source, R.id.oil_card_count, "field 'oilCardCount'", EditText.class);
        target.oilMoney = Utils.findRequiredViewAsType(source, R.id.oil_money, "field 'oilMoney'", TextView.class);
        target.oilName = Utils.findRequiredViewAsType(source, R.id.oil_name, "field 'oilName'", EditText.class);
        target.oilPhone = Utils.findRequiredViewAsType(source, R.id.oil_phone, "field 'oilPhone'", EditText.class);
        target.oilMailAddress = Utils.findRequiredViewAsType(source, R.id.oil_mail_address, "field 'oilMailAddress'", EditText.class);
        target.oilMainCardLayout = Utils.findRequiredViewAsType(source, R.id.oil_main_card_layout, "field 'oilMainCardLayout'", LinearLayout.class);
        target.oilSecondCardLayout = Utils.findRequiredViewAsType(source, R.id.oil_second_card_layout, "field 'oilSecondCardLayout'", LinearLayout.class);
        target.oilMailAddressLayout = Utils.findRequiredViewAsType(source, R.id.oil_mail_address_layout, "field 'oilMailAddressLayout'", LinearLayout.class);
        target.oilSaveButton = Utils.findRequiredViewAsType(source, R.id.oil_save_button, "field 'oilSaveButton'", Button.class);
        target.oilSubmitButton = Utils.findRequiredViewAsType(source, R.id.oil_submit_button, "field 'oilSubmitButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the activity's references to these views once it no longer
        // needs them.
        target.oilCommonAddress = null;
        target.oilCompanyName = null;
        target.oilRadioButton1 = null;
        target.oilRadioButton2 = null;
        target.oilRadioGroup = null;
        target.oilCardCount = null;
        target.oilMoney = null;
        target.oilName = null;
        target.oilPhone = null;
        target.oilMailAddress = null;
        target.oilMainCardLayout = null;
        target.oilSecondCardLayout = null;
        target.oilMailAddressLayout = null;
        target.oilSaveButton = null;
        target.oilSubmitButton = null;

        // Clearing target last lets the check above reject any later call.
        this.target = null;
    }
}
