/*
 * Feeds a ListView with car routes, one row per LineListData showing start area, end area and
 * reference price. Each area is the province, city and county names joined without separators. A
 * row view is inflated once, its TextViews are kept in a tag holder, and both are reused whenever
 * the list passes back a convert view.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.car.LineListData;

import java.util.List;

public class CarLineAdapter extends BaseAdapter {

    private Context context;
    private List<LineListData> list;

    public CarLineAdapter(Context context, List<LineListData> list) {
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CarLineViewHolder holder;
        LineListData data = list.get(position);
        if(view == null){
            // Inflated with no parent, so the layout params on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_car_line,null);
            holder = new CarLineViewHolder();
            holder.startArea = (TextView) view.findViewById(R.id.car_line_start_area);
            holder.endArea = (TextView) view.findViewById(R.id.car_line_end_area);
            holder.price = (TextView) view.findViewById(R.id.car_line_price);

            view.setTag(holder);
        }else{
            holder = (CarLineViewHolder) view.getTag();
        }

        // Plain string concatenation: a null name part appears as the text "null".
        String startArea = data.getStrProvinceName()+data.getStrCityName()+data.getStrCountyName();
        String endArea = data.getEndProvinceName()+data.getEndCityName()+data.getEndCountyName();
        holder.startArea.setText(startArea);
        holder.endArea.setText(endArea);
        holder.price.setText(String.valueOf(data.getReferencePrice()));
        return view;
    }

    class CarLineViewHolder{
        TextView startArea;
        TextView endArea;
        TextView price;
    }
}
