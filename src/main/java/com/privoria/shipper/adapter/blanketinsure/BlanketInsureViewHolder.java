/*
 * Finds each view a blanket-insurance row uses once, when the holder is created, so
 * BlanketInsureAdapter only sets text, visibility and listeners on each bind. The fields are
 * package-private so the adapter in the same package reads them directly. Each cast has to match
 * the view type behind its id in item_blanket_insure, or construction fails with
 * ClassCastException.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 统保列表绑定的控件
 */

class BlanketInsureViewHolder extends RecyclerView.ViewHolder {

    TextView payTime;

    TextView state;

    TextView orderNum;

    TextView benefitMan;

    TextView money;

    TextView fee;

    ImageView imageView;

    LinearLayout deleteLayout;

    LinearLayout lookLayout;

    Button updateButton;

    Button payButton;

    Button addToButton;

    Button invoiceButton;

    Button submitButton;

    LinearLayout buttonLayout;

    LinearLayout payTimeLayout;

    /**
     * The adapter never changes this view's visibility, so the tap that opens the insurance detail
     * screen is always available.
     */
    LinearLayout insureLayout;

    TextView payStartTime;

    TextView payEndTime;

    public BlanketInsureViewHolder(View itemView) {
        super(itemView);
        // An id missing from the layout makes findViewById return null, and the failure only shows
        // when the adapter first uses that field.
        payTime = (TextView) itemView.findViewById(R.id.blanket_pay_time);
        state = (TextView) itemView.findViewById(R.id.blanket_state);
        orderNum = (TextView) itemView.findViewById(R.id.blanket_order_number);
        benefitMan = (TextView) itemView.findViewById(R.id.blanket_benefit_man);
        money = (TextView) itemView.findViewById(R.id.blanket_money);
        fee = (TextView) itemView.findViewById(R.id.blanket_fee);
        imageView = (ImageView) itemView.findViewById(R.id.blanket_image);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.blanket_delete_layout);
        lookLayout = (LinearLayout) itemView.findViewById(R.id.blanket_look_layout);
        updateButton = (Button) itemView.findViewById(R.id.blanket_update_button);
        payButton = (Button) itemView.findViewById(R.id.blanket_pay_button);
        addToButton = (Button) itemView.findViewById(R.id.blanket_add_to_button);
        invoiceButton = (Button) itemView.findViewById(R.id.blanket_invoice_button);
        submitButton = (Button) itemView.findViewById(R.id.blanket_submit_button);
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.blanket_button_layout);
        payTimeLayout = (LinearLayout) itemView.findViewById(R.id.blanket_pay_time_layout);
        insureLayout = (LinearLayout) itemView.findViewById(R.id.blanket_insure_layout);
        payStartTime = (TextView) itemView.findViewById(R.id.blanket_start_time);
        payEndTime = (TextView) itemView.findViewById(R.id.blanket_end_time);
    }
}
