/*
 * Butter Knife binding for UnfreezeActivity: the constructor looks up each annotated view by id in
 * the source view and writes it into the activity's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws when an id is absent or the view has another class, so the
 * layout must contain all six views for binding to succeed.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * 解冻
 */

public class UnfreezeActivity_ViewBinding<T extends UnfreezeActivity> implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public UnfreezeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The activity's bound fields have no access modifier, which is why this class sits in the
        // same package.
        target.unfreezeRemained = Utils.findRequiredViewAsType(source, R.id.unfreeze_remained, "field 'unfreezeRemained'", TextView.class);
        target.unfreezeGoToPay = Utils.findRequiredViewAsType(source, R.id.unfreeze_go_to_pay, "field 'unfreezeGoToPay'", Button.class);
        target.unfreezeSupplyRecyclerview = Utils.findRequiredViewAsType(source, R.id.unfreeze_supply_recyclerview, "field 'unfreezeSupplyRecyclerview'", RecyclerView.class);
        target.unfreezePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.unfreeze_ptr_classic_framelayout, "field 'unfreezePtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.unfreezeSearchView = Utils.findRequiredViewAsType(source, R.id.unfreeze_search_view, "field 'unfreezeSearchView'", LinearLayout.class);
        target.unfreezeDrawerlayout = Utils.findRequiredViewAsType(source, R.id.unfreeze_drawerLayout, "field 'unfreezeDrawerlayout'", DrawerLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.unfreezeRemained = null;
        target.unfreezeGoToPay = null;
        target.unfreezeSupplyRecyclerview = null;
        target.unfreezePtrClassicFramelayout = null;
        target.unfreezeSearchView = null;
        target.unfreezeDrawerlayout = null;


        // Dropping the reference lets the activity be released and arms the check above.
        this.target = null;
    }
}
