/*
 * Binds the activity's two annotated view fields to views looked up in a given root view, and
 * clears them again. The constructor assigns both fields and fails if a view is missing or has the
 * wrong type; unbind nulls them and may be called only once.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class RsBlanketListActivity_ViewBinding<T extends RsBlanketListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RsBlanketListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rsSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.rs_supply_recyclerview, "field 'rsSupplyRecyclerview'", RecyclerView.class);
        target.rsPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.rs_ptr_classic_framelayout, "field 'rsPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so any later call reaches the check
        // above.
        this.target = null;

        target.rsSupplyRecyclerview = null;
        target.rsPtrClassicFramelayout = null;
    }
}
