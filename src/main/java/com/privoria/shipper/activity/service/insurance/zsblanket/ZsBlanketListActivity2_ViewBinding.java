/*
 * Connects ZsBlanketListActivity2's two bound fields, the RecyclerView and the pull-to-refresh
 * frame, to views in a given view tree, and detaches them again. The constructor looks up each id
 * and casts the view to the field's type, failing when the view is missing. unbind nulls both
 * fields and works only once.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class ZsBlanketListActivity2_ViewBinding<T extends ZsBlanketListActivity2> implements Unbinder {
    protected T target;

    @UiThread
    public ZsBlanketListActivity2_ViewBinding(T target, View source) {
        this.target = target;

        target.rsSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.rs_supply_recyclerview, "field 'rsSupplyRecyclerview'", RecyclerView.class);
        target.rsPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.rs_ptr_classic_framelayout, "field 'rsPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rsSupplyRecyclerview = null;
        target.rsPtrClassicFramelayout = null;

        this.target = null;
    }
}
