/*
 * Connects AscensionActivity's six view fields to the views with matching ids under the given
 * root, and clears them again on unbind. The constructor fills every field at once and fails if a
 * required view is missing or is of another type. unbind nulls the same fields and the stored
 * target, so a second call throws.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AscensionActivity_ViewBinding<T extends AscensionActivity> implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public AscensionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recordInsureUsername = Utils.findRequiredViewAsType(source, R.id.record_insure_username, "field 'recordInsureUsername'", TextView.class);
        target.recordInsuredPerson = Utils.findRequiredViewAsType(source, R.id.record_insured_person, "field 'recordInsuredPerson'", TextView.class);
        target.recordOldMoney = Utils.findRequiredViewAsType(source, R.id.record_old_money, "field 'recordOldMoney'", TextView.class);
        target.recordAddMoney = Utils.findRequiredViewAsType(source, R.id.record_add_money, "field 'recordAddMoney'", EditText.class);
        target.recordAddFee = Utils.findRequiredViewAsType(source, R.id.record_add_fee, "field 'recordAddFee'", TextView.class);
        target.recordSubmitButton = Utils.findRequiredViewAsType(source, R.id.record_submit_button, "field 'recordSubmitButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recordInsureUsername = null;
        target.recordInsuredPerson = null;
        target.recordOldMoney = null;
        target.recordAddMoney = null;
        target.recordAddFee = null;
        target.recordSubmitButton = null;

        this.target = null;
    }
}
