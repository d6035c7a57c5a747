/*
 * Holds the child views of one client card for ClientAdapter, looked up once in the constructor.
 * ClientAdapter toggles btnLayout as a whole and the two buttons individually, according to client
 * status.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class ClientViewHolder extends RecyclerView.ViewHolder {
    TextView time;////////////////////////////创建时间
    TextView  state;///////////////////////////////记录状态
    TextView  company;////////////////////////////公司名字
    TextView  name;
    TextView  phone;
    TextView  dealMsg;////////////////////跟进记录 简单描述
    Button updateBtn;
    Button  againBtn;//////////////////再次介绍
    /**
     * The whole-card tap target; ClientAdapter opens the client detail screen from it.
     */
    LinearLayout  linearLayout;
    LinearLayout btnLayout;
    /**
     * An id missing from the layout leaves its field null; a mismatched view type throws
     * ClassCastException here.
     */
    public ClientViewHolder(View view) {
        super(view);
        linearLayout  =  (LinearLayout) view.findViewById(R.id.client_linear_layout);
        time  =  (TextView) view.findViewById(R.id.client_create_time);
        state  =  (TextView) view.findViewById(R.id.client_state);
        company  =  (TextView) view.findViewById(R.id.client_company_name);
        name  =  (TextView) view.findViewById(R.id.client_name);
        phone  =  (TextView) view.findViewById(R.id.client_phone);
        dealMsg  =  (TextView) view.findViewById(R.id.client_deal_content);
        updateBtn  =  (Button) view.findViewById(R.id.client_update_button);
        againBtn  =  (Button) view.findViewById(R.id.client_again_button);
        btnLayout  =  (LinearLayout) view.findViewById(R.id.client_button_layout);
    }
}
