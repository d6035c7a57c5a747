/*
 * Caches one supply row's views for MySupplyAdapter: the three texts it fills and the two layouts
 * it attaches click handlers to, which are the whole row and the delete area.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class MySupplyViewHolder extends RecyclerView.ViewHolder{

    TextView startArea,endArea,num;

    LinearLayout linearLayout,deleteLayout;

    /**
     * Each lookup runs once, when the holder is created, not on every bind.
     */
    public MySupplyViewHolder(View itemView) {
        super(itemView);

        linearLayout = (LinearLayout) itemView.findViewById(R.id.my_supply_layout);
        startArea =(TextView)itemView.findViewById(R.id.my_supply_start_area);
        endArea = (TextView) itemView.findViewById(R.id.my_supply_end_area);
        num = (TextView) itemView.findViewById(R.id.my_supply_num);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.my_supply_delete_layout);
    }
}
