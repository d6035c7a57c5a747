/*
 * Implements ButterKnife's Unbinder for AllGoodsNameActivity. The constructor finds the two search
 * inputs, the search button container, the list and the refresh layout by id in source and assigns
 * them to the activity's fields; a missing id fails at once. unbind nulls all five fields and then
 * its target. The activity's response callbacks check its refresh-layout field for null because of
 * this clearing.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AllGoodsNameActivity_ViewBinding<T extends AllGoodsNameActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups must run on the UI thread against the inflated root that holds every id below.
     */
    @UiThread
    public AllGoodsNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.allGoodsName = Utils.findRequiredViewAsType(source, R.id.all_goods_name, "field 'allGoodsName'", EditText.class);
        target.allGoodsCode = Utils.findRequiredViewAsType(source, R.id.all_goods_code, "field 'allGoodsCode'", EditText.class);
        target.allGoodsSearch = Utils.findRequiredViewAsType(source, R.id.all_goods_search, "field 'allGoodsSearch'", LinearLayout.class);
        target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'allRecyclerView'", RecyclerView.class);
        target.allSwiperefresh = Utils.findRequiredViewAsType(source, R.id.all_swiperefresh, "field 'allSwiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allGoodsName = null;
        target.allGoodsCode = null;
        target.allGoodsSearch = null;
        target.allRecyclerView = null;
        target.allSwiperefresh = null;

        // Cleared last, so that the null check above catches any later call.
        this.target = null;
    }
}
