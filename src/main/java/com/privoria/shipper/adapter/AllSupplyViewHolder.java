/*
 * Holds the views of one shipment listing row, looked up once by id when the holder is created.
 * AllSupplyAdapter fills them on bind and attaches the click handlers.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 货源列表ViewHolder
 */

class AllSupplyViewHolder extends RecyclerView.ViewHolder {

    TextView sender;
    TextView time;
    TextView goodsName;
    TextView goodsType;
    /**
     * Shows the weight or the volume number, depending on the goods type, next to goodsUnit.
     */
    TextView goodsWight;
    TextView goodsUnit;
    TextView startArea;
    TextView endArea;
    /**
     * The adapter fills time with the listing's creation time and time2 with its shipment time.
     */
    TextView time2;
    /**
     * Tapping this icon posts the listing's phone number as an event.
     */
    ImageView call;
    /**
     * The whole-row container, used as the tap target that opens the detail screen.
     */
    LinearLayout linearLayout;

    public AllSupplyViewHolder(View itemView) {
        super(itemView);
        this.sender = (TextView) itemView.findViewById(R.id.supply_sender);
        this.time = (TextView) itemView.findViewById(R.id.supply_time);
        this.goodsName = (TextView) itemView.findViewById(R.id.supply_goods_name);
        this.goodsType = (TextView) itemView.findViewById(R.id.supply_goods_type);
        this.goodsWight = (TextView) itemView.findViewById(R.id.supply_weight);
        this.goodsUnit = (TextView) itemView.findViewById(R.id.supply_unit);
        this.startArea = (TextView) itemView.findViewById(R.id.supply_start_area);
        this.endArea = (TextView) itemView.findViewById(R.id.supply_end_area);
        this.time2 = (TextView) itemView.findViewById(R.id.supply_time2);
        this.call = (ImageView) itemView.findViewById(R.id.supply_call);
        this.linearLayout = (LinearLayout) itemView.findViewById(R.id.supply_layout);
    }

}
