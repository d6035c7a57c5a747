/*
 * Holds the views of one blanket-policy row, found once in the inflated layout. The adapter writes
 * text into them and switches their visibility by status, so a recycled row shows only what its
 * current policy allows.
 */
package com.privoria.shipper.adapter.zsblanket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * Fields are package-private so the adapter in this package writes them directly.
 */
class ZsBlanketViewHolder extends RecyclerView.ViewHolder {


    /**
     * Shows the paid date for insured policies and the last update date for statuses 4 to 6. It is
     * cleared for statuses 2 and 3.
     */
    TextView payTime;
    TextView state;
    TextView insureType;
    TextView insureCompany;
    TextView benefitMan;
    TextView moneyTitle;
    TextView money;
    TextView fee;
    /**
     * Made visible only for insured policies (status 1); each bind hides it first.
     */
    ImageView imageView;
    /**
     * The cancel area, shown only for policies awaiting payment.
     */
    LinearLayout deleteLayout;
    LinearLayout lookLayout;

    Button updateButton;
    Button payButton;
    Button addToButton;//加保
    Button registerButton;
    Button invoiceButton;
    Button submitButton;
    /**
     * Wraps the action buttons; hidden entirely for closed, pending-effect and finished statuses.
     */
    LinearLayout buttonLayout;
    /**
     * The tappable area that opens the policy detail screen.
     */
    LinearLayout insureLayout;


    /**
     * Each lookup assumes the view came from the matching item layout; an id missing from it
     * leaves that field null.
     */
    public ZsBlanketViewHolder(View itemView) {
        super(itemView);

        payTime = (TextView) itemView.findViewById(R.id.blanket_pay_time);
        state = (TextView) itemView.findViewById(R.id.blanket_state);
        insureType = (TextView) itemView.findViewById(R.id.blanket_insure_type);
        insureCompany = (TextView) itemView.findViewById(R.id.blanket_insure_company);
        benefitMan = (TextView) itemView.findViewById(R.id.blanket_benefit_man);
        moneyTitle = (TextView) itemView.findViewById(R.id.blanket_money_title);
        money = (TextView) itemView.findViewById(R.id.blanket_money);
        fee = (TextView) itemView.findViewById(R.id.blanket_fee);
        imageView = (ImageView) itemView.findViewById(R.id.blanket_image);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.blanket_delete_layout);
        lookLayout = (LinearLayout) itemView.findViewById(R.id.blanket_look_layout);


        updateButton = (Button) itemView.findViewById(R.id.blanket_update_button);
        payButton = (Button) itemView.findViewById(R.id.blanket_pay_button);
        addToButton = (Button) itemView.findViewById(R.id.blanket_add_to_button);
        registerButton = (Button) itemView.findViewById(R.id.blanket_register_list);
        invoiceButton = (Button) itemView.findViewById(R.id.blanket_invoice_button);
        submitButton = (Button) itemView.findViewById(R.id.blanket_submit_button);

        buttonLayout = (LinearLayout) itemView.findViewById(R.id.blanket_button_layout);
        insureLayout = (LinearLayout) itemView.findViewById(R.id.blanket_insure_layout);


    }
}
