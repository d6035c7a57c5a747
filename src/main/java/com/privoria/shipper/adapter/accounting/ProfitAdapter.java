/*
 * ListView adapter that shows each LegendBean as an item_profit row with a title, an icon, a
 * rounded amount prefixed with ￥ and an optional percentage. getView reuses recycled rows through
 * a ProfitViewHolder stored in the view's tag, so child lookups run only when a row is first
 * inflated.
 */
package com.privoria.shipper.adapter.accounting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.accounting.LegendBean;
import com.privoria.shipper.utils.CommonUtils;

import java.util.List;

public class ProfitAdapter extends BaseAdapter {

    private Context context;
    private List<LegendBean> list;

    public ProfitAdapter(Context context, List<LegendBean> list) {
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
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProfitViewHolder holder = null;

        // A null convertView means no recycled row is available; otherwise the cached holder comes
        // back from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_profit, null);
            holder = new ProfitViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.profit_item_title);
            holder.money = (TextView) convertView.findViewById(R.id.profit_item_money);
            holder.icon = (ImageView) convertView.findViewById(R.id.profit_item_icon);
            holder.precent = (TextView) convertView.findViewById(R.id.profit_item_percent);

            convertView.setTag(holder);

        } else {
            holder = (ProfitViewHolder) convertView.getTag();
        }

        LegendBean bean = list.get(position);

        holder.title.setText(bean.getTitle());
        holder.money.setText("￥" + CommonUtils.round(bean.getMoney()));
        holder.icon.setImageResource(bean.getResId());

        // The percentage is stored as a fraction: 0.125 becomes 12.5 before rounding. An exact
        // zero sets empty text so that a reused row does not keep the previous row's percentage.
        if (bean.getPrecent() == 0.00) {
            holder.precent.setText("");
        } else {

            holder.precent.setText(CommonUtils.round(bean.getPrecent() * 100) + "%");

        }

        return convertView;
    }

    /**
     * Caches the four child views of one row so that rebinding skips findViewById.
     */
    class ProfitViewHolder {

        TextView title;
        TextView money;
        TextView precent;

        ImageView icon;

    }
}
