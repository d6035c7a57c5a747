/*
 * Binds the form's views into the activity's fields and releases them again. The constructor finds
 * each view in source by id and assigns it to the matching package-visible field of target.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and names the
 * field in its message. unbind nulls every bound field and then forgets target, so a second call
 * throws IllegalStateException.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddBlanketInsureActivity_ViewBinding<T extends AddBlanketInsureActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already cleared.
     */
    protected T target;

    /**
     * Runs on the UI thread after the layout is inflated, since every listed id must resolve
     * within source. The quoted field descriptions only feed error messages.
     */
    @UiThread
    public AddBlanketInsureActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.insureName = Utils.findRequiredViewAsType(source, R.id.insure_name, "field 'insureName'", TextView.class);
        target.insureUsername = Utils.findRequiredViewAsType(source, R.id.insure_username, "field 'insureUsername'", TextView.class);
        target.insuredPerson = Utils.findRequiredViewAsType(source, R.id.insured_person, "field 'insuredPerson'", EditText.class);
        target.insureMoney = Utils.findRequiredViewAsType(source, R.id.insure_money, "field 'insureMoney'", EditText.class);
        target.insureFee = Utils.findRequiredViewAsType(source, R.id.insure_fee, "field 'insureFee'", TextView.class);
        target.insureInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.insure_invoice_title, "field 'insureInvoiceTitle'", EditText.class);
        target.insureInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.insure_invoice_info, "field 'insureInvoiceInfo'", EditText.class);
        target.insureLinkMan = Utils.findRequiredViewAsType(source, R.id.insure_link_man, "field 'insureLinkMan'", EditText.class);
        target.insureLinkPhone = Utils.findRequiredViewAsType(source, R.id.insure_link_phone, "field 'insureLinkPhone'", EditText.class);
        target.insureLinkAddress = Utils.findRequiredViewAsType(source, R.id.insure_link_address, "field 'insureLinkAddress'", EditText.class);
        target.insureReferrer = Utils.findRequiredViewAsType(source, R.id.insure_referrer, "field 'insureReferrer'", EditText.class);
        target.insureCheckBox = Utils.findRequiredViewAsType(source, R.id.insure_check_box, "field 'insureCheckBox'", CheckBox.class);
        target.insureSubmitButton = Utils.findRequiredViewAsType(source, R.id.insure_submit_button, "field 'insureSubmitButton'", Button.class);
        target.insureSaveButton = Utils.findRequiredViewAsType(source, R.id.insure_save_button, "field 'insureSaveButton'", Button.class);
        target.insureProtocol = Utils.findRequiredViewAsType(source, R.id.insure_protocol, "field 'insureProtocol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.insureName = null;
        target.insureUsername = null;
        target.insuredPerson = null;
        target.insureMoney = null;
        target.insureFee = null;
        target.insureInvoiceTitle = null;
        target.insureInvoiceInfo = null;
        target.insureLinkMan = null;
        target.insureLinkPhone = null;
        target.insureLinkAddress = null;
        target.insureReferrer = null;
        target.insureCheckBox = null;
        target.insureSubmitButton = null;
        target.insureSaveButton = null;
        target.insureProtocol = null;

        // Clearing target last makes a second unbind fail at the null check above.
        this.target = null;
    }
}
