/*
 * Fills each payment-centre order row with its creation time, a list of product names, the paid
 * price in 元, and delete and pay controls whose visibility depends on order status.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdDetailOrder;
import com.privoria.shipper.bean.prod.ProdMainOrder;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class PayCenterOrderAdapter extends BaseQuickAdapter<ProdMainOrder, BaseViewHolder> {

    public PayCenterOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ProdMainOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdMainOrder item) {
        helper.setText(R.id.order_create_time, DateUtils.formatDate3(item.getGmtCreate()));
        // Joins every detail product name with a trailing space, e.g. names A and B give "A B ". A
        // null detail list throws here.
        String centent = "";
        for (int i = 0; i < item.getDetailOrderList().size(); i++) {
            centent = centent + item.getDetailOrderList().get(i).getProdName() + " ";
        }
        helper.setText(R.id.order_centent, centent);
        helper.setText(R.id.order_money, item.getActPrice() + "元");
        // With BaseQuickAdapter's setGone(id, visible), false hides the view: status 2 hides both
        // the button row and the delete area, and every other status shows them.
        if (item.getStatus() == 2) {
            helper.setGone(R.id.order_button_layout, false);
            helper.setGone(R.id.order_delete_layout, false);
        } else {
            helper.setGone(R.id.order_button_layout, true);
            helper.setGone(R.id.order_delete_layout, true);
        }
        // Listeners are registered whatever the status; when the views are hidden they cannot be
        // tapped.
        helper.addOnClickListener(R.id.order_delete_layout).addOnClickListener(R.id.order_pay_button);
    }
}
