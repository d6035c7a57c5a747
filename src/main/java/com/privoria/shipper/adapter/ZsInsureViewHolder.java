/*
 * Holds the views of one item_zs_insure row so that ZsInsureAdapter can set texts, visibility and
 * click handlers without looking views up on every bind. Its fields are package-private, so the
 * adapter in the same package reads them directly.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class ZsInsureViewHolder extends RecyclerView.ViewHolder {
    TextView state;
    TextView insureCompany;
    TextView benefitMan;
    TextView amount;
    TextView money;
    TextView payTime;
    ImageView imageView;

    /**
     * These containers act as the row's clickable controls, and the adapter toggles their
     * visibility by insurer code and status.
     */
    LinearLayout deleteLayout;
    LinearLayout copyLayout;
    LinearLayout lookButton;
    Button updateButton;
    Button payButton;
    LinearLayout buttonLayout;
    LinearLayout payTimeLayout;
    LinearLayout insureLayout;
    /**
     * Looks up every view once, when the row is created. The casts must match the widget types
     * declared in item_zs_insure, or construction fails with a ClassCastException.
     */
    public ZsInsureViewHolder(View view) {
        super(view);
        state = (TextView) view.findViewById(R.id.insure_state);
        insureCompany = (TextView) view.findViewById(R.id.insure_company);
        benefitMan = (TextView) view.findViewById(R.id.insure_benefit_man);
        amount = (TextView) view.findViewById(R.id.insure_amount);
        money= (TextView) view.findViewById(R.id.insure_money);
        imageView= (ImageView) view.findViewById(R.id.insure_image);
        deleteLayout= (LinearLayout) view.findViewById(R.id.insure_delete_layout);
        copyLayout = (LinearLayout) view.findViewById(R.id.insure_copy_layout);
        updateButton = (Button) view.findViewById(R.id.insure_update_button);
        payButton =  (Button) view.findViewById(R.id.insure_pay_button);
        lookButton = (LinearLayout) view.findViewById(R.id.insure_look_button);
        buttonLayout = (LinearLayout) view.findViewById(R.id.insure_button_layout);
        payTimeLayout = (LinearLayout) view.findViewById(R.id.insure_pay_time_layout);
        insureLayout = (LinearLayout) view.findViewById(R.id.insure_layout);

        payTime  = (TextView) view.findViewById(R.id.insure_pay_time);
    }
}
