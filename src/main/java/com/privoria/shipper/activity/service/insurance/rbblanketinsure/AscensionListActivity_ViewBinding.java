/*
 * Assigns AscensionListActivity's recycler view, pull-to-refresh layout and button from the given
 * root view, and unbind clears the same three fields. Construction fails if a required view is
 * missing or has another type. After unbind the target is null, so calling unbind again throws.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class AscensionListActivity_ViewBinding<T extends AscensionListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    protected T target;

    @UiThread
    public AscensionListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ascensionRecyclerview = Utils.findRequiredViewAsType(source, R.id.ascension_recyclerview, "field 'ascensionRecyclerview'", RecyclerView.class);
        target.ascensionPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.ascension_ptr_classic_framelayout, "field 'ascensionPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.ascensionButton = Utils.findRequiredViewAsType(source, R.id.ascension_button, "field 'ascensionButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ascensionRecyclerview = null;
        target.ascensionPtrClassicFramelayout = null;
        target.ascensionButton = null;

        this.target = null;
    }
}
