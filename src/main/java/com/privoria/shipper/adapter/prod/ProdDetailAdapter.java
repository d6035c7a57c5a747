/*
 * Fills each product line of an order with its name (plus service period when one exists), price
 * prefixed by ￥, and memo.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdDetailOrder;

import java.util.List;

public class ProdDetailAdapter extends BaseQuickAdapter<ProdDetailOrder, BaseViewHolder> {

    public ProdDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ProdDetailOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdDetailOrder item) {
        // The period is appended after a hyphen only when present, e.g. name "记账" with period "12"
        // shows "记账-12".
        if (TextUtils.isEmpty(item.getServicePeriod())) {
            helper.setText(R.id.prod_name, item.getProdName());
        } else {
            helper.setText(R.id.prod_name, item.getProdName() + "-" + item.getServicePeriod());
        }
        helper.setText(R.id.prod_price, "￥ " + item.getActPrice());
        // An empty or null memo leaves just the label, instead of letting concatenation print
        // "null".
        helper.setText(R.id.prod_memo, "备注：" + (TextUtils.isEmpty(item.getMemo())?"":item.getMemo()));

    }
}
