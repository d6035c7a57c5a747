/*
 * Holds the views of one coverage-increase row, looked up once from the inflated layout so each
 * later bind can set them directly.
 */
package com.privoria.shipper.adapter.zsblanket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * Fields are package-private so the adapter in this package can write them without getters.
 */
class ZsAscebsuibViewHolder extends RecyclerView.ViewHolder {

    TextView time;
    TextView oldMoney;
    TextView currentMoney;
    TextView addMoney;
    TextView addFee;
    TextView state;

    Button updateButton;
    Button payButton;

    /**
     * This container holds both buttons; the adapter shows or hides it as a whole, depending on
     * the record's status.
     */
    LinearLayout buttonLayout;



    /**
     * Each lookup assumes the passed view was inflated from the matching item layout; a view from
     * another layout leaves fields null.
     */
    public ZsAscebsuibViewHolder(View itemView) {
        super(itemView);

        time = (TextView) itemView.findViewById(R.id.ascension_create_time);
        oldMoney = (TextView) itemView.findViewById(R.id.ascension_old_money);
        currentMoney = (TextView) itemView.findViewById(R.id.ascension_current_money);
        addMoney = (TextView) itemView.findViewById(R.id.ascention_add_money);
        addFee = (TextView) itemView.findViewById(R.id.ascension_add_fee);
        state = (TextView) itemView.findViewById(R.id.ascension_state);

        updateButton = (Button) itemView.findViewById(R.id.ascension_update_button);
        payButton = (Button) itemView.findViewById(R.id.ascention_pay_button);

        buttonLayout= (LinearLayout) itemView.findViewById(R.id.ascension_button_layout);

    }
}
