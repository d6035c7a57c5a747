/*
 * Shows a list of Province entries. Each row has the province name and a mark that is visible only
 * while that Province reports isChecked. Unlike the city and county adapters, it keeps its views
 * in the standalone MutilAreaViewHoldler, which is stored in the row's tag on first inflation and
 * read back on reuse. The checked flag on each Province decides the mark every time a row is
 * bound.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.area.Province;

import java.util.List;

public class MutilProvinceAdapter extends BaseAdapter {
    private Context context;
    private List<Province> list;

    public MutilProvinceAdapter(Context context, List<Province> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Province area = list.get(position);
        MutilAreaViewHoldler holdler;
        if (convertView == null) {
            // Uses the same item_mutil_address row layout as the city and county adapters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mutil_address, null);
            holdler = new MutilAreaViewHoldler();
            holdler.linearLayout = (LinearLayout) convertView.findViewById(R.id.area_layout);
            holdler.name = (TextView) convertView.findViewById(R.id.area_name);
            holdler.chooseImage = (ImageView) convertView.findViewById(R.id.area_is_choose);
            convertView.setTag(holdler);
        }else {
            holdler = (MutilAreaViewHoldler) convertView.getTag();
        }
        // Both branches are needed because a recycled row may still show the mark from the item it
        // displayed before.
        if (area.isChecked()) {
            holdler.chooseImage.setVisibility(View.VISIBLE);
        }else {
            holdler.chooseImage.setVisibility(View.GONE);
        }
        holdler.name.setText(list.get(position).getName());
        return convertView;
    }

}
