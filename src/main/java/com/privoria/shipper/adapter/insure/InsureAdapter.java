/*
 * Fills each list row from a string-keyed map, showing the month, a scaled payment figure and a
 * fee.
 */
package com.privoria.shipper.adapter.insure;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;

import java.util.List;
import java.util.Map;

public class InsureAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

    public InsureAdapter(@LayoutRes int layoutResId, @Nullable List<Map<String,Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        // MONTH, INSUREPAY and INSUREFEE must all be non-null, because toString is called on each.
        helper.setText(R.id.bill_month, item.get("MONTH").toString());
        // INSUREPAY must parse as a number; 25000 is shown as "2.5".
        helper.setText(R.id.bill_at, "" + (Double.valueOf(item.get("INSUREPAY").toString()) / 10000));
        helper.setText(R.id.bill_zzs, item.get("INSUREFEE").toString());
    }
}
