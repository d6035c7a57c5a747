/*
 * Butter Knife binding for GoodsInfoActivity. The constructor looks up each bound id under the
 * source view and assigns the view, cast to its declared type, to the matching field of the
 * target. findRequiredViewAsType raises an error naming the field when a view is missing or of
 * another type. unbind sets the same fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class GoodsInfoActivity_ViewBinding<T extends GoodsInfoActivity> implements Unbinder {
    /**
     * Null after unbind; it serves as the guard against unbinding twice.
     */
    protected T target;
    
    @UiThread
    public GoodsInfoActivity_ViewBinding(T target, View source) {
        this.target = target;
        
        // The quoted "field ..." text only names the field in the error raised when the id is not
        // found or the cast fails.
        target.billContentDeleteLayout = Utils.findRequiredViewAsType(source, R.id.bill_content_delete_layout, "field 'billContentDeleteLayout'", TextView.class);
        target.billContentAddLayout = Utils.findRequiredViewAsType(source, R.id.bill_content_add_layout, "field 'billContentAddLayout'", TextView.class);
        target.billContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_content_recycler_view, "field 'billContentRecyclerView'", RecyclerView.class);
        target.billContentSumAmount = Utils.findRequiredViewAsType(source, R.id.bill_content_sum_amount, "field 'billContentSumAmount'", TextView.class);
        target.billContentTaxMoney = Utils.findRequiredViewAsType(source, R.id.bill_content_tax_money, "field 'billContentTaxMoney'", TextView.class);
        target.billContentCancelButton = Utils.findRequiredViewAsType(source, R.id.bill_content_cancel_button, "field 'billContentCancelButton'", Button.class);
        target.billContentConfirmButton = Utils.findRequiredViewAsType(source, R.id.bill_content_confirm_button, "field 'billContentConfirmButton'", Button.class);
        target.billContentButtonLayout = Utils.findRequiredViewAsType(source, R.id.bill_content_button_layout, "field 'billContentButtonLayout'", LinearLayout.class);
        target.billContentLayout = Utils.findRequiredViewAsType(source, R.id.bill_content_layout, "field 'billContentLayout'", LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.billContentDeleteLayout = null;
        target.billContentAddLayout = null;
        target.billContentRecyclerView = null;
        target.billContentSumAmount = null;
        target.billContentTaxMoney = null;
        target.billContentCancelButton = null;
        target.billContentConfirmButton = null;
        target.billContentButtonLayout = null;
        target.billContentLayout = null;
        
        this.target = null;
    }
}
