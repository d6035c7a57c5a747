/*
 * Lists a client's follow-up records as a timeline. Each row shows the record text, its formatted
 * creation time and a dot image. The first row gets a larger blue dot and the others smaller gray
 * dots, so the top entry stands out.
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
import com.privoria.shipper.bean.client.IntroduceDeal;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class ClientDealAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<IntroduceDeal>  list;
    public ClientDealAdapter(Context context, List<IntroduceDeal>list) {
        inflater  = LayoutInflater.from(context);
        this.list  =  list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are built straight from the list in getView; getItem and getItemId give no per-row
        // data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealViewHolder viewHolder;
        // The record is read before the view is resolved; an out-of-range position throws here.
        IntroduceDeal data = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_client_deal, null);
            viewHolder = new DealViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.client_deal_time);
            viewHolder.dealMsg = (TextView) convertView.findViewById(R.id.client_deal_msg);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.small_dot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DealViewHolder) convertView.getTag();
        }
        viewHolder.dealMsg.setText(data.getDealContent());
        viewHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
        // Both branches set the image and size, so a recycled view never keeps the other style.
        // Position 0 gets a 40×40 blue dot and positions 1 and up a 20×20 gray one. LayoutParams
        // sizes are raw pixels, so the dots look smaller on denser screens.
        if (position == 0) {
            viewHolder.imageView.setImageResource(R.mipmap.icon_blue_dot);
            ViewGroup.LayoutParams layoutParams =  viewHolder.imageView.getLayoutParams();
            layoutParams.height  =  40;
            layoutParams.width = 40;
            // setLayoutParams is called again after changing the fields so the view requests a new
            // layout with the new size.
            viewHolder.imageView.setLayoutParams(layoutParams);

        } else {
            viewHolder.imageView.setImageResource(R.mipmap.icon_gray_dot);
            ViewGroup.LayoutParams layoutParams =  viewHolder.imageView.getLayoutParams();
            layoutParams.height  =  20;
            layoutParams.width = 20;
            viewHolder.imageView.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    /**
     * Caches a row's views in the convertView tag so recycled rows skip findViewById.
     */
    class DealViewHolder {
        TextView time;//////////时间
        TextView dealMsg;
        ImageView imageView;
    }
}
