/*
 * Connects the activity's three view fields to views looked up by id in the given root view, and
 * clears them on unbind. The constructor must run before the fields are used. unbind may run only
 * once.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class ZsAscensionListActivity_ViewBinding<T extends ZsAscensionListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ZsAscensionListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.ascensionRecyclerview = Utils.findRequiredViewAsType(source, R.id.ascension_recyclerview, "field 'ascensionRecyclerview'", RecyclerView.class);
        target.ascensionPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.ascension_ptr_classic_framelayout, "field 'ascensionPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.ascensionButton = Utils.findRequiredViewAsType(source, R.id.ascension_button, "field 'ascensionButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ascensionRecyclerview = null;
        target.ascensionPtrClassicFramelayout = null;
        target.ascensionButton = null;

        this.target = null;
    }

}
