/*
 * Attaches NoticeActivity's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * given root view, and clears them again in unbind. After unbind, the target reference is dropped,
 * so a second unbind throws IllegalStateException.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class NoticeActivity_ViewBinding<T extends com.privoria.shipper.activity.message.NoticeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NoticeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is of another type; the quoted
        // field name is used in that error.
        target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
        target.messageSwiperefresh = Utils.findRequiredViewAsType(source, R.id.message_swiperefresh, "field 'messageSwiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.messageRecycler = null;
        target.messageSwiperefresh = null;

        this.target = null;
    }
}
