/*
 * Holds the views of one oil card row. They are looked up once when the row is inflated, so
 * OilCardAdapter can rebind recycled rows without searching the layout again. The fields are
 * package-private and assigned only in the constructor. Each cast assumes the view with that id in
 * item_oil_card has the matching type.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class OilCardViewHolder extends RecyclerView.ViewHolder{

    TextView time;
    TextView state;
    TextView name;
    TextView type;
    TextView num;
    TextView money;
    LinearLayout deleteLayout;
    LinearLayout buttonLayout;
    Button updateBtn;
    Button submitBtn;
    /**
     * Whole-row click target that OilCardAdapter uses to open the detail screen.
     */
    LinearLayout linearLayout;

    public OilCardViewHolder(View itemView) {
        super(itemView);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.oil_linear_layout);
        time = (TextView) itemView.findViewById(R.id.oil_card_time);
        state = (TextView) itemView.findViewById(R.id.oil_card_state);
        name = (TextView) itemView.findViewById(R.id.oil_card_company_name);
        type = (TextView) itemView.findViewById(R.id.oil_card_type);
        num = (TextView) itemView.findViewById(R.id.oil_card_num);
        money = (TextView) itemView.findViewById(R.id.oil_card_money);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.oil_card_delete_layout);
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.oil_card_button_layout);
        updateBtn = (Button) itemView.findViewById(R.id.oil_card_update_button);
        submitBtn = (Button) itemView.findViewById(R.id.oil_card_submit_button);
    }
}
