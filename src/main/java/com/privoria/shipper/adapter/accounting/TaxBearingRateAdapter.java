/*
 * ListView adapter that shows LegendBean entries as item_tax_bearing_rate rows, each with a colour
 * swatch, a title and an amount. A recycled row carries its TaxBearingRateViewHolder in the view
 * tag, so child lookups happen only when the row is first inflated and later calls only rebind
 * text and background.
 */
package com.privoria.shipper.adapter.accounting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.accounting.LegendBean;

import java.util.List;

public class TaxBearingRateAdapter extends BaseAdapter {

    private Context context;
    private List<LegendBean> list;

    public TaxBearingRateAdapter(Context context, List<LegendBean> list) {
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

        // The position serves as the id, so ids follow list order rather than item identity.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TaxBearingRateViewHolder holder = null;

        // A null convertView means a new row must be inflated and its holder created; otherwise
        // the holder stored by setTag is reused.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_tax_bearing_rate, null);

            holder = new TaxBearingRateViewHolder();
            holder.legendColor = (TextView) convertView.findViewById(R.id.bearing_legend_color);
            holder.title = (TextView) convertView.findViewById(R.id.bearing_legend_title);
            holder.money = (TextView) convertView.findViewById(R.id.bearing_legend_money);

            convertView.setTag(holder);

        } else {

            holder = (TaxBearingRateViewHolder) convertView.getTag();
        }

        LegendBean bean = list.get(position);

        // The bean's resource id is applied as the background, so the TextView acts as a coloured
        // legend block rather than showing text.
        holder.legendColor.setBackgroundResource(bean.getResId());
        holder.title.setText(bean.getTitle());
        // The amount is appended to ￥ exactly as getMoney returns it, without the
        // CommonUtils.round step that the other legend adapters apply.
        holder.money.setText("￥" + bean.getMoney());

        return convertView;
    }

    class TaxBearingRateViewHolder {

        TextView legendColor;
        TextView title;
        TextView money;

    }
}
