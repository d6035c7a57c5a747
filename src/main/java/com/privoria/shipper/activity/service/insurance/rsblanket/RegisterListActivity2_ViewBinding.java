/*
 * Finds four views in the given root by id, checks each against its declared type and stores it in
 * the matching field of a RegisterListActivity2. unbind later clears those fields and this
 * object's target reference, so it can succeed only once per construction.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class RegisterListActivity2_ViewBinding<T extends RegisterListActivity2> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public RegisterListActivity2_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout must hold all four ids.
        target.registerRecyclerview = Utils.findRequiredViewAsType(source, R.id.register_recyclerview, "field 'registerRecyclerview'", RecyclerView.class);
        target.registerPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.register_ptr_classic_framelayout, "field 'registerPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.registerTotalGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_total_goods_value, "field 'registerTotalGoodsValue'", TextView.class);
        target.registerTotalCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_total_carry_money, "field 'registerTotalCarryMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call sees target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.registerRecyclerview = null;
        target.registerPtrClassicFramelayout = null;
        target.registerTotalGoodsValue = null;
        target.registerTotalCarryMoney = null;

        this.target = null;
    }
}
