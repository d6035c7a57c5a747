/*
 * Holds the views of one item_repayment row, found once by id when RepaymentAdapter creates it, so
 * each rebind only sets text, colour and visibility. The fields are package-private for direct
 * access from the adapter.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class RepaymentViewHolder extends RecyclerView.ViewHolder{

    RelativeLayout paymentLayout;
    TextView time1;
    TextView state;

    /**
     * time1 takes the formatted creation date and time2 the loan end date; allMoney and money take
     * the loan and repaid amounts.
     */
    TextView time2;
    TextView allMoney;
    TextView money;
    Button paymentBtn;

    public RepaymentViewHolder(View itemView) {
        super(itemView);


        paymentLayout = (RelativeLayout) itemView.findViewById(R.id.payment_layout);
        time1 = (TextView) itemView.findViewById(R.id.payment_time1);
        state = (TextView) itemView.findViewById(R.id.payment_state);
        time2 = (TextView) itemView.findViewById(R.id.payment_time2);
        allMoney = (TextView) itemView.findViewById(R.id.payment_all_money);
        money = (TextView) itemView.findViewById(R.id.payment_money);
        paymentBtn = (Button) itemView.findViewById(R.id.payment_button);
    }
}
