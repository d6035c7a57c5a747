/*
 * Binds the three views of FindPayPasswordActivity2 by id into the activity's package-visible
 * fields, and clears them again on unbind.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * FileName: FindPayPasswordActivity2_ViewBinding
 */

public class FindPayPasswordActivity2_ViewBinding<T extends FindPayPasswordActivity2> implements Unbinder{

    /**
     * Holds the activity until unbind; null afterwards.
     */
    protected T target;

    @UiThread
    public FindPayPasswordActivity2_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required by id and type, and the quoted field name appears in its error
        // message.
        target.findPayPassNew = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_new, "field 'findPayPassNew'", EditText.class);
        target.findPayPassAgain = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_again, "field 'findPayPassAgain'", EditText.class);
        target.findPayPassButton = Utils.findRequiredViewAsType(source, R.id.find_pay_pass_button, "field 'findPayPassButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.findPayPassNew = null;
        target.findPayPassAgain = null;
        target.findPayPassButton = null;

        this.target = null;
    }
}
