/*
 * Binds TheUseActivity's two annotated fields to views in the given root: the constructor looks
 * each id up and writes the view straight into the activity's package-visible field. unbind clears
 * both fields and the target, so calling it a second time throws IllegalStateException.
 */
package com.privoria.shipper.activity.service.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class TheUseActivity_ViewBinding<T extends TheUseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TheUseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.useRecyclerview = Utils.findRequiredViewAsType(source, R.id.use_recyclerview, "field 'useRecyclerview'", RecyclerView.class);
        target.usePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.use_ptr_classic_framelayout, "field 'usePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.useRecyclerview = null;
        target.usePtrClassicFramelayout = null;

        this.target = null;
    }
}
