/*
 * Binds each SystemInvoiceCode to a row showing its name and code. It registers the row's info
 * layout as a clickable child, so the host can react when a product is picked.
 */
package com.privoria.shipper.adapter.bill;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.bill.SystemInvoiceCode;

import java.util.List;

public class AllProductNameAdapter extends BaseQuickAdapter<SystemInvoiceCode, BaseViewHolder> {
    public AllProductNameAdapter(int layoutResId, @Nullable List<SystemInvoiceCode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemInvoiceCode item) {

        helper.setText(R.id.goods_name, item.getName());
        helper.setText(R.id.goods_code, item.getCode());
        // The click reaches the host through the adapter's child-click listener, not through the
        // item click.
        helper.addOnClickListener(R.id.goods_info_layout);
    }
}
