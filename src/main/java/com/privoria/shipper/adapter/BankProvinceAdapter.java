/*
 * Feeds province names from a list of BankProvince entries into a list-style view, using the same
 * row layout as the city adapter. getView inflates a row only when no recycled view is passed and
 * otherwise reuses the holder tagged on it. Item ids are simply list positions.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.bank.BankProvince;

import java.util.List;

public class BankProvinceAdapter extends BaseAdapter {
    private Context context;
    private List<BankProvince> bankProvinceList;

    public BankProvinceAdapter(Context context, List<BankProvince> bankProvinceList) {
        this.context = context;
        this.bankProvinceList = bankProvinceList;
    }

    @Override
    public int getCount() {
        return bankProvinceList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankProvinceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankAreaViewHolder holder;

        // A new row is inflated and its holder stored as the tag. A recycled row already carries a
        // holder from an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_area, null);
            holder = new BankAreaViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.bank_area_name);
            convertView.setTag(holder);
        } else {
            holder = (BankAreaViewHolder) convertView.getTag();
        }

        holder.textView.setText(bankProvinceList.get(position).getProvincename());

        return convertView;
    }
    
    /**
     * Caches the province name view for recycled rows.
     */
    class BankAreaViewHolder {
        TextView textView;
    }
}
