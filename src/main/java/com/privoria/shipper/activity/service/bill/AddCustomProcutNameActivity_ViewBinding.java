/*
 * Implements ButterKnife's Unbinder for AddCustomProcutNameActivity. The constructor looks up the
 * code input and the submit button by id in source and assigns them to the activity's fields; a
 * missing id fails at once. unbind nulls both fields and its own target, so it may run only once.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddCustomProcutNameActivity_ViewBinding<T extends AddCustomProcutNameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddCustomProcutNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.addProductCode = Utils.findRequiredViewAsType(source, R.id.add_product_code, "field 'addProductCode'", EditText.class);
        target.addProductButton = Utils.findRequiredViewAsType(source, R.id.add_product_button, "field 'addProductButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addProductCode = null;
        target.addProductButton = null;

        this.target = null;
    }
}
