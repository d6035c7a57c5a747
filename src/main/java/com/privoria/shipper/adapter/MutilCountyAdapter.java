/*
 * Shows a list of District entries. Each row has the district name and a mark that is visible only
 * while that District reports isChecked. A nested holder kept in the view's tag lets recycled rows
 * skip the id lookups. The checked state lives on the District objects, so the list itself is the
 * source of truth for which rows are marked.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.area.District;

import java.util.List;

public class MutilCountyAdapter extends BaseAdapter {
    private Context context;
    private List<District> list;

    public MutilCountyAdapter(Context context, List<District> list) {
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
        District area = list.get(position);
        MutilAddressViewHoldler holdler;
        if (convertView == null) {
            // Uses the same item_mutil_address row layout as the city and province adapters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mutil_address, null);
            holdler = new MutilAddressViewHoldler();
            holdler.name = (TextView) convertView.findViewById(R.id.area_name);
            holdler.chooseImage = (ImageView) convertView.findViewById(R.id.area_is_choose);
            convertView.setTag(holdler);
        }else {
            holdler = (MutilAddressViewHoldler) convertView.getTag();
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


    class MutilAddressViewHoldler{
        TextView name;
        ImageView chooseImage;
    }
}
