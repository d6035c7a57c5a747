/*
 * ListView adapter that shows LegendBean entries as item_tax_proportion rows with a colour swatch,
 * a title, a percentage and a rounded amount. Each recycled row keeps its TaxProportionViewHolder
 * in the view tag, so getView looks up the children only when it inflates a new row and otherwise
 * just rebinds the four fields.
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
import com.privoria.shipper.utils.CommonUtils;

import java.util.List;

public class TaxProportionAdapter extends BaseAdapter {

    private Context context;
    private List<LegendBean> list;

    public TaxProportionAdapter(Context context, List<LegendBean> list) {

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
        // The position serves as the id; the adapter does not report stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TaxProportionViewHolder holder = null;

        // Rows are inflated only when the list offers no recycled view.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_tax_proportion, null);

            holder = new TaxProportionViewHolder();
            holder.legendColor = (TextView) convertView.findViewById(R.id.tax_legend_color);
            holder.title = (TextView) convertView.findViewById(R.id.tax_title);
            holder.precent = (TextView) convertView.findViewById(R.id.tax_precent);
            holder.money = (TextView) convertView.findViewById(R.id.tax_money);

            convertView.setTag(holder);

        } else {

            holder = (TaxProportionViewHolder) convertView.getTag();

        }

        LegendBean bean = list.get(position);
        // The resource id colours the swatch background, matching the colour used for the same
        // entry elsewhere.
        holder.legendColor.setBackgroundResource(bean.getResId());
        holder.title.setText(bean.getTitle());
        // The percentage is stored as a fraction and scaled by 100 before rounding, so 0.3 shows
        // as 30 with a % sign. Unlike ProfitAdapter, a zero value still shows as a percentage
        // rather than as empty text.
        holder.precent.setText(CommonUtils.round(bean.getPrecent() * 100) + "%");
        holder.money.setText("￥" + CommonUtils.round(bean.getMoney()));

        return convertView;
    }

    /**
     * Caches the swatch, title, percentage and amount views of one row.
     */
    class TaxProportionViewHolder {

        TextView legendColor;
        TextView title;
        TextView precent;
        TextView money;

    }
}
