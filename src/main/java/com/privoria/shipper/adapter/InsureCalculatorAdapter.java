/*
 * Feeds an AdapterView with insurance quote rows that show a product name, a total fee and a
 * per-vehicle fee, and marks one row as selected. Each row reuses the recycled convertView and the
 * holder stored in its tag, so inflation and view lookups happen only when a row view is first
 * created.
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
import com.privoria.shipper.bean.service.blanketinsure.InsureCalculator;
import com.privoria.shipper.utils.CommonUtils;

import java.util.List;

public class InsureCalculatorAdapter extends BaseAdapter {

    private Context context;
    private List<InsureCalculator> list;

    public InsureCalculatorAdapter(Context context, List<InsureCalculator> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * Starts at 0, so the first row is marked before any choice is made. setSelected only stores
     * the index, so the change appears only after the owner triggers a redraw, for example with
     * notifyDataSetChanged.
     */
    private int selectPosition = 0;

    public void setSelected(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id changes whenever items shift.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InsureCalculatorViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_insure_calculator_result,
                    null);

            holder = new InsureCalculatorViewHolder();
            holder.companyName = (TextView) convertView.findViewById(R.id.insure_company);
            holder.insureFee = (TextView) convertView.findViewById(R.id.insure_fee);
            holder.singleFee = (TextView) convertView.findViewById(R.id.insure_single_fee);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.insure_checked_image);


            // The holder rides on the view's tag so a recycled view skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (InsureCalculatorViewHolder) convertView.getTag();
        }

        if (selectPosition == position) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so a row keeps the same layout
            // whether or not it is selected.
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        final InsureCalculator data = list.get(position);
        if (data != null) {
            // Both fees are read through doubleValue and passed through CommonUtils.round before
            // the label and unit are added; getFee, getSingleFee and getInsureProduct must be
            // non-null here.
            holder.insureFee.setText("预交保险费：" + CommonUtils.round(data.getFee().doubleValue()) + "元");
            holder.companyName.setText(data.getInsureProduct().getProductName());
            holder.singleFee.setText("单车保费：" + CommonUtils.round(data.getSingleFee().doubleValue()) + "元");
        }
        return convertView;
    }

    class InsureCalculatorViewHolder {
        TextView companyName;
        TextView insureFee;
        TextView singleFee;
        LinearLayout itemLayout;
        ImageView imageView;
    }
}
