/*
 * Looks up the tab bar and the view pager of the payment order layout, assigns them to the
 * activity, and sets both to null in unbind. A missing id or a wrong view type fails in the
 * constructor through Utils.findRequiredViewAsType.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 缴费中心
 *
 */
public class PayCenterOrderActivity_ViewBinding<T extends PayCenterOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PayCenterOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.serviceOrderTablayout = Utils.findRequiredViewAsType(source, R.id.service_order_tablayout, "field 'serviceOrderTablayout'", TabLayout.class);
        target.serviceOrderViewpager = Utils.findRequiredViewAsType(source, R.id.service_order_viewpager, "field 'serviceOrderViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.serviceOrderTablayout = null;
        target.serviceOrderViewpager = null;

        this.target = null;
    }
}
