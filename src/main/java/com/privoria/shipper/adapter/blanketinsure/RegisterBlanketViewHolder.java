/*
 * Finds the seven views of a cargo-insurance row once by id, so RegisterBlanketAdapter can set
 * text and attach the detail and proof taps without repeated lookups. The two LinearLayouts serve
 * only as tap targets, and the adapter never changes their visibility.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 统保投保的货运险的列表的viewHolder
 */

class RegisterBlanketViewHolder extends RecyclerView.ViewHolder {

    TextView time;

    TextView carrier;

    TextView goodsName;

    TextView goodsValue;

    TextView carryMoney;

    LinearLayout registerLayout;

    LinearLayout lookLayout;

    public RegisterBlanketViewHolder(View itemView) {
        super(itemView);
        time = (TextView) itemView.findViewById(R.id.register_create_time);
        carrier = (TextView)itemView.findViewById(R.id.register_carrier);
        goodsName = (TextView) itemView.findViewById(R.id.register_goods_name);
        goodsValue = (TextView)itemView.findViewById(R.id.register_goods_value);
        carryMoney = (TextView)itemView.findViewById(R.id.register_carry_money);
        registerLayout = (LinearLayout)itemView.findViewById(R.id.register_layout);
        lookLayout = (LinearLayout) itemView.findViewById(R.id.register_look_layout);
    }
}
