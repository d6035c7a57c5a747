/*
 * Caches the views of one item_insurance row so InsuranceAdapter can refill and re-wire them on
 * each bind without searching the layout again; every lookup happens once, in the constructor.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class InsuranceViewHolder extends RecyclerView.ViewHolder {

    TextView time;
    TextView state;
    TextView orderNum;
    TextView policyMan;
    TextView benefitMan;
    TextView amount;
    TextView money;
    ImageView imageView;
    LinearLayout deleteLayout;
    LinearLayout copyLayout;
    Button updateButton;
    Button payButton;
    LinearLayout lookButton;
    /**
     * InsuranceAdapter shows this only for statuses 1 and 2, and hiding it hides everything inside
     * it.
     */
    LinearLayout buttonLayout;
    /**
     * InsuranceAdapter shows this, and fills payTime, only for status 3 or 4.
     */
    LinearLayout payTimeLayout;
    LinearLayout insureLayout;
    TextView payTime;

    public InsuranceViewHolder(View view) {
        super(view);
        // Each cast has to match the element type in item_insurance, including LinearLayout for
        // insure_look_button. A mismatch throws ClassCastException when the holder is created, and
        // an id missing from the layout leaves its field null.
        time = (TextView) view.findViewById(R.id.insure_create_time);
        state = (TextView) view.findViewById(R.id.insure_state);
        orderNum = (TextView) view.findViewById(R.id.insure_order_number);
        policyMan = (TextView) view.findViewById(R.id.insure_policy_holder);
        benefitMan = (TextView) view.findViewById(R.id.insure_benefit_man);
        amount = (TextView) view.findViewById(R.id.insure_amount);
        money = (TextView) view.findViewById(R.id.insure_money);
        imageView = (ImageView) view.findViewById(R.id.insure_image);
        deleteLayout = (LinearLayout) view.findViewById(R.id.insure_delete_layout);
        copyLayout = (LinearLayout) view.findViewById(R.id.insure_copy_layout);
        updateButton = (Button) view.findViewById(R.id.insure_update_button);
        payButton = (Button) view.findViewById(R.id.insure_pay_button);
        lookButton = (LinearLayout) view.findViewById(R.id.insure_look_button);
        buttonLayout = (LinearLayout) view.findViewById(R.id.insure_button_layout);
        payTimeLayout = (LinearLayout)view.findViewById(R.id.insure_pay_time_layout);
        insureLayout = (LinearLayout) view.findViewById(R.id.insure_layout);

        payTime = (TextView)view.findViewById(R.id.insure_pay_time);
    }
}
