/*
 * Fills each menu row from a map holding an icon resource in "icon" and a label in "name".
 */
package com.privoria.shipper.adapter.my;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;

import java.util.List;
import java.util.Map;

public class MyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public MyAdapter(@LayoutRes int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The icon goes through toString and parseInt, so it may be stored as an Integer or as its
        // decimal string; a non-numeric value throws NumberFormatException.
        helper.setImageResource(R.id.my_icon, Integer.parseInt(item.get("icon").toString()));
        helper.setText(R.id.my_data_name, item.get("name").toString());
    }
}
