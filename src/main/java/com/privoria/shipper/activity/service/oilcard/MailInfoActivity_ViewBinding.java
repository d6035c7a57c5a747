/*
 * Binds the two link views of a MailInfoActivity to its fields, and clears them again on unbind.
 * Both lookups require a view of the given type under source. After unbind the target is dropped,
 * so a second call throws.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MailInfoActivity_ViewBinding<T extends MailInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MailInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.goToMainCard = Utils.findRequiredViewAsType(source, R.id.go_to_main_card, "field 'goToMainCard'", TextView.class);
        target.goToSecondCard = Utils.findRequiredViewAsType(source, R.id.go_to_second_card, "field 'goToSecondCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target has been nulled, a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goToMainCard = null;
        target.goToSecondCard = null;

        // Dropping the target marks this binding as used up.
        this.target = null;
    }
}
