/*
 * Binds the seven annotated view fields of the invoice activity. The constructor looks up each id
 * inside the given root view and assigns it to the target. Unbind clears them all and drops the
 * target. The constructor must run before the activity reads any of these fields, and unbind may
 * run only once.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/****
 * 添加保险发票
 **/
public class AddInsuranceBillActivity_ViewBinding<T extends AddInsuranceBillActivity> implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public AddInsuranceBillActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class; the quoted
        // text names the field in the exception thrown when the view is absent.
        target.insureBillName = Utils.findRequiredViewAsType(source, R.id.insure_bill_name, "field 'insureBillName'", EditText.class);
        target.insureBillMonth = Utils.findRequiredViewAsType(source, R.id.insure_bill_month, "field 'insureBillMonth'", TextView.class);
        target.insureBillMan = Utils.findRequiredViewAsType(source, R.id.insure_bill_man, "field 'insureBillMan'", EditText.class);
        target.insureBillPhone = Utils.findRequiredViewAsType(source, R.id.insure_bill_phone, "field 'insureBillPhone'", EditText.class);
        target.insureBillAddress = Utils.findRequiredViewAsType(source, R.id.insure_bill_address, "field 'insureBillAddress'", EditText.class);
        target.insureBillSubmitButton = Utils.findRequiredViewAsType(source, R.id.insure_bill_submit_button, "field 'insureBillSubmitButton'", Button.class);
        target.insureBillCompanyName = Utils.findRequiredViewAsType(source, R.id.insure_bill_company_name, "field 'insureBillCompanyName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of this method, a second call fails here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.insureBillName = null;
        target.insureBillMonth = null;
        target.insureBillMan = null;
        target.insureBillPhone = null;
        target.insureBillAddress = null;
        target.insureBillSubmitButton = null;
        target.insureBillCompanyName = null; // 公司名字

        this.target = null;
    }
}
