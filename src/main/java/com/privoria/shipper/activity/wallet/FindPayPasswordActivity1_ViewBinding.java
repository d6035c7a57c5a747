/*
 * Binds the six views of FindPayPasswordActivity1 in Butter Knife style. The constructor looks
 * each view up by id in the source view and assigns it straight to the activity's package-visible
 * field, and unbind later sets those fields to null.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * FileName: FindPayPasswordActivity1_ViewBinding
 */

public class FindPayPasswordActivity1_ViewBinding<T extends FindPayPasswordActivity1> implements Unbinder {

    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public FindPayPasswordActivity1_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names are only used in the lookup's error message; the direct
        // assignment needs the target fields to be non-private and in this package.
        target.findPayPassName = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_name, "field 'findPayPassName'", EditText.class);
        target.findPayPassIdcard = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_idcard, "field 'findPayPassIdcard'", EditText.class);
        target.findPassSendPhone = Utils.findRequiredViewAsType(source, R.id.find_pass_send_phone, "field 'findPassSendPhone'", TextView.class);
        target.findPayPassCode = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_code, "field 'findPayPassCode'", EditText.class);
        target.findPayPassGetCode = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_get_code, "field 'findPayPassGetCode'", TextView.class);
        target.findPassNextButton = Utils.findRequiredViewAsType(source, R.id.find_pass_next_button, "field 'findPassNextButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.findPayPassName = null;
        target.findPayPassIdcard = null;
        target.findPassSendPhone = null;
        target.findPayPassCode = null;
        target.findPayPassGetCode = null;
        target.findPassNextButton = null;

        // Dropping the target stops this binding from holding onto the activity.
        this.target = null;
    }
}
