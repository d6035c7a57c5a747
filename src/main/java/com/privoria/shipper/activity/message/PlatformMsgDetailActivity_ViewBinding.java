/*
 * Connects PlatformMsgDetailActivity's title, time and content TextViews to views found by id in
 * the given root view, and nulls them in unbind. After unbind the target reference is dropped, so
 * the binding can be released only once.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PlatformMsgDetailActivity_ViewBinding<T extends com.privoria.shipper.activity.message.PlatformMsgDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PlatformMsgDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if an id is missing or the view is not a TextView.
        target.informationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'informationTitle'", TextView.class);
        target.informationTime = Utils.findRequiredViewAsType(source, R.id.information_time, "field 'informationTime'", TextView.class);
        target.informationContent = Utils.findRequiredViewAsType(source, R.id.information_content, "field 'informationContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.informationTitle = null;
        target.informationTime = null;
        target.informationContent = null;

        this.target = null;
    }
}
