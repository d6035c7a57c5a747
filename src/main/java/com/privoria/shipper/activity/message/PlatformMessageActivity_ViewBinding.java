/*
 * Connects PlatformMessageActivity's RecyclerView, PtrClassicFrameLayout and no-data image, text
 * and container fields to views found by id in the given root view. The constructor fills all five
 * fields and unbind nulls the same five. unbind then drops the target, so it works only once.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class PlatformMessageActivity_ViewBinding<T extends com.privoria.shipper.activity.message.PlatformMessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PlatformMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so the
        // layout must contain all five views; the quoted name labels the field in that error.
        target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
        target.messagePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.message_ptr_classic_framelayout, "field 'messagePtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.messageRecyclerview = null;
        target.messagePtrClassicFramelayout = null;
        target.noDataImage = null;
        target.noDataContent = null;
        target.noDataLayout = null;

        this.target = null;
    }
}
