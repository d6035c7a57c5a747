/*
 * Binds one service order per row: creation time, product name, actual price with a 元 suffix, and
 * memo, plus delete and pay controls whose clicks go to the adapter's item-child click listener.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ProdOrder, BaseViewHolder> {
    public ServiceOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ProdOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdOrder item) {
        helper.setText(R.id.order_create_time, DateUtils.formatDate3(item.getGmtCreate()));
        helper.setText(R.id.order_service_name, item.getProdName());
        helper.setText(R.id.order_service_money, item.getActPrice() + "元");
        helper.setText(R.id.order_service_other, item.getProdMemo());
        // Orders with status 2 hide both the button area and the delete area; any other status
        // shows them, because setGone's flag means visible.
        if (item.getStatus() == 2) {
            helper.setGone(R.id.order_button_layout, false);
            helper.setGone(R.id.order_delete_layout, false);
        } else {
            helper.setGone(R.id.order_button_layout, true);
            helper.setGone(R.id.order_delete_layout, true);
        }
        // These are registered on every bind, including when the views are hidden, and the
        // child-click listener set on the adapter handles each click.
        helper.addOnClickListener(R.id.order_delete_layout)
                .addOnClickListener(R.id.order_pay_button);
    }
}
