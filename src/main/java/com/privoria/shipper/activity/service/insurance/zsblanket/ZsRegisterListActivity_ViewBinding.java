/*
 * Attaches ZsRegisterListActivity's four bound fields to views in a given view tree: the list, its
 * pull-to-refresh frame and the two totals text views. The constructor looks up each id and casts
 * the view to the field's type, failing immediately if one is missing or of another type. unbind
 * nulls the same four fields and can run only once, because it clears target and throws when it
 * finds that reference already null.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class ZsRegisterListActivity_ViewBinding<T extends ZsRegisterListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ZsRegisterListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The ids and types must match the activity's @BindView declarations; loadData writes to
        // the two TextViews bound here.
        target.registerRecyclerview = Utils.findRequiredViewAsType(source, R.id.register_recyclerview, "field 'registerRecyclerview'", RecyclerView.class);
        target.registerPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.register_ptr_classic_framelayout, "field 'registerPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.registerTotalGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_total_goods_value, "field 'registerTotalGoodsValue'", TextView.class);
        target.registerTotalCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_total_carry_money, "field 'registerTotalCarryMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws if unbind was already called for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.registerRecyclerview = null;
        target.registerPtrClassicFramelayout = null;
        // Both totals views are released along with the list views, so any callback that arrives
        // after unbinding finds these fields null.
        target.registerTotalGoodsValue = null;
        target.registerTotalCarryMoney = null;

        this.target = null;
    }
}
