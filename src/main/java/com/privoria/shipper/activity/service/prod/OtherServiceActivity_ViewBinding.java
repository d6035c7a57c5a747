/*
 * Finds the seven views of the service order confirmation layout in the given root, assigns them
 * to the activity's fields, and sets them to null in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a wrong widget type fails in the constructor.
 * otherMoney and orderMemo are bound as EditText and the others as ImageView or TextView, and
 * these types must match the field declarations in OtherServiceActivity.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 服务订单确认页
 */
public class OtherServiceActivity_ViewBinding<T extends OtherServiceActivity> implements Unbinder {
    /**
     * Activity that receives the views; unbind clears it so a repeated unbind can be detected.
     */
    protected T target;

    @UiThread
    public OtherServiceActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderSummany = Utils.findRequiredViewAsType(source, R.id.order_summany, "field 'orderSummany'", TextView.class);
        target.otherMoney = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'otherMoney'", EditText.class);
        target.orderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'orderMemo'", EditText.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderIcon = null;
        target.orderName = null;
        target.orderSummany = null;
        target.otherMoney = null;
        target.orderMemo = null;
        target.orderPrice = null;
        target.orderSubmit = null;

        // Cleared after the fields so the check above sees a target until the views are released.
        this.target = null;
    }
}
