/*
 * Feeds city names from a list of BankCity entries into a list-style view. getView reuses the
 * recycled row and its tagged holder when one is given, so each row is inflated only once. Item
 * ids are just positions.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.bank.BankCity;

import java.util.List;

public class BankCityAdapter extends BaseAdapter {
    private Context context;
    private List<BankCity> bankCityList;

    public BankCityAdapter(Context context, List<BankCity> bankCityList) {
        this.context = context;
        this.bankCityList = bankCityList;
    }

    @Override
    public int getCount() {
        return bankCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankAreaViewHolder holder;

        // Inflate a new row and cache its TextView in the tag only when there is no recycled view.
        // Otherwise reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_area, null);
            holder = new BankAreaViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.bank_area_name);
            convertView.setTag(holder);
        } else {
            holder = (BankAreaViewHolder) convertView.getTag();
        }

        holder.textView.setText(bankCityList.get(position).getCityname());

        return convertView;
    }

    /**
     * Caches the single name view so rebinding avoids findViewById.
     */
    class BankAreaViewHolder {
        TextView textView;
    }

}
