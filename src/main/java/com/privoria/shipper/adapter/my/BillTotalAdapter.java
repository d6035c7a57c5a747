/*
 * Fills each bill row from a map, writing the "month", "at" and "zzs" entries into three text
 * views.
 */
package com.privoria.shipper.adapter.my;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;

import java.util.List;
import java.util.Map;

public class BillTotalAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public BillTotalAdapter(@LayoutRes int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each key must be present with a non-null value; calling toString on a missing entry
        // throws NullPointerException.
        helper.setText(R.id.bill_month, item.get("month").toString());
        helper.setText(R.id.bill_at, item.get("at").toString());
        helper.setText(R.id.bill_zzs, item.get("zzs").toString());
    }

}
