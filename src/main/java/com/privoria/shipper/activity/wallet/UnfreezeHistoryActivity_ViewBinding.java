/*
 * Butter Knife binding for UnfreezeHistoryActivity: the constructor finds the seven annotated
 * views by id in the source view, checks their classes and stores them in the activity's fields;
 * unbind sets the same fields back to null. Each lookup throws when the view is absent or of a
 * different class, so a layout missing any of these ids fails at bind time rather than later on
 * first use.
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

import com.privoria.shipper.R;

public class UnfreezeHistoryActivity_ViewBinding<T extends UnfreezeHistoryActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind clears it.
     */
    protected T target;

    @UiThread
    public UnfreezeHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The target fields have no access modifier, which is why this class lives in the
        // activity's package.
        target.unfreezeHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.unfreeze_history_recycler, "field 'unfreezeHistoryRecycler'", RecyclerView.class);
        target.unfreezeSearchView = Utils.findRequiredViewAsType(source, R.id.unfreeze_search_view, "field 'unfreezeSearchView'", LinearLayout.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.unfreeze_history_drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        target.searchStartDate = Utils.findRequiredViewAsType(source, R.id.search_start_date, "field 'searchStartDate'", TextView.class);
        target.searchEndDate = Utils.findRequiredViewAsType(source, R.id.search_end_date, "field 'searchEndDate'", TextView.class);
        target.searchResetButton = Utils.findRequiredViewAsType(source, R.id.search_reset_button, "field 'searchResetButton'", Button.class);
        target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.unfreezeHistoryRecycler = null;
        target.unfreezeSearchView = null;
        target.drawerlayout = null;
        target.searchStartDate = null;
        target.searchEndDate = null;
        target.searchResetButton = null;
        target.searchButton = null;


        // Releasing the activity here makes any later unbind hit the check above.
        this.target = null;
    }
}
