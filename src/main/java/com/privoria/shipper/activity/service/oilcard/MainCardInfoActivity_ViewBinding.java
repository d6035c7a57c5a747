/*
 * Binds the two link views of a MainCardInfoActivity to its fields and clears them again. Each
 * lookup requires a view of the given type under source. unbind() nulls the fields and the target,
 * so it can succeed only once.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MainCardInfoActivity_ViewBinding<T extends MainCardInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainCardInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.goToSecondCard = Utils.findRequiredViewAsType(source, R.id.go_to_second_card, "field 'goToSecondCard'", TextView.class);
        target.goToMail = Utils.findRequiredViewAsType(source, R.id.go_to_mail, "field 'goToMail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second unbind, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goToSecondCard = null;
        target.goToMail = null;

        // With target gone, this binding holds no reference to the activity.
        this.target = null;
    }
}
