/*
 * Binds list rows whose items are string-keyed maps, writing an entry's key and value into two
 * text views. Each bind clears the row checkbox and registers the value view for child-click
 * handling.
 */
package com.privoria.shipper.adapter.taxplanning;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;

import java.util.List;
import java.util.Map;

public class DoubtAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


    public DoubtAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Map<String, Object> item) {
        final Map<String, Object> data = item;
        // Holders are recycled, so the checkbox is reset on every bind; otherwise a reused row
        // would keep the check state of the item it showed before.
        viewHolder.setChecked(R.id.item_doubt_checkbox, false);
        // Each entry overwrites both views, so only the last key the map iterates stays on screen;
        // a one-entry map shows exactly that pair.
        for (String key : data.keySet()) {
            viewHolder.setText(R.id.item_doubt_id, key);
            viewHolder.setText(R.id.item_doubt, data.get(key).toString());
        }
        // Taps on the value view reach the adapter's item-child click listener instead of the
        // row's plain click.
        viewHolder.addOnClickListener(R.id.item_doubt);




    }






}
