/*
 * Binds the name, price and memo text views of the service detail layout to the activity's fields
 * in the constructor and sets them to null in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view that is not a TextView fails when the
 * binding is built. The three ids must exist in the layout used by OtherServiceDetailActivity.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 其他服务详情页
 *
 */
public class OtherServiceDetailActivity_ViewBinding<T extends OtherServiceDetailActivity> implements Unbinder {
    /**
     * Set to null once unbind has run, which marks the binding as spent.
     */
    protected T target;

    @UiThread
    public OtherServiceDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.detailServiceName = Utils.findRequiredViewAsType(source, R.id.detail_service_name, "field 'detailServiceName'", TextView.class);
        target.detailServicePrice = Utils.findRequiredViewAsType(source, R.id.detail_service_price, "field 'detailServicePrice'", TextView.class);
        target.detailMemo = Utils.findRequiredViewAsType(source, R.id.detail_memo, "field 'detailMemo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.detailServiceName = null;
        target.detailServicePrice = null;
        target.detailMemo = null;

        this.target = null;
    }
}
