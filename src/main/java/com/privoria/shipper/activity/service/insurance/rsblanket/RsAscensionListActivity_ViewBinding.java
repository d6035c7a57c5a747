/*
 * Assigns three views found by id in the root, each checked against its field type, to a
 * RsAscensionListActivity. unbind clears them and the target reference, and it works only once.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class RsAscensionListActivity_ViewBinding<T extends RsAscensionListActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which the next call checks.
     */
    protected T target;

    @UiThread
    public RsAscensionListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, with the field named in the message.
        target.ascensionRecyclerview = Utils.findRequiredViewAsType(source, R.id.ascension_recyclerview, "field 'ascensionRecyclerview'", RecyclerView.class);
        target.ascensionPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.ascension_ptr_classic_framelayout, "field 'ascensionPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.ascensionButton = Utils.findRequiredViewAsType(source, R.id.ascension_button, "field 'ascensionButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ascensionRecyclerview = null;
        target.ascensionPtrClassicFramelayout = null;
        target.ascensionButton = null;

        this.target = null;
    }
}
