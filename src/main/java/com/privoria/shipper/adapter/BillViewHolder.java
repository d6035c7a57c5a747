/*
 * Holds the views of one bill row, looked up by id once per inflated row. An adapter can then fill
 * them on every bind without searching the view tree again. The class is package-private, so only
 * code in this package can create it.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class BillViewHolder extends RecyclerView.ViewHolder {
    LinearLayout billLayout;
    TextView orderNumber;
    TextView orderNumberTitle;
    TextView account;
    TextView dealTime;
    TextView balance;
    TextView info;
    TextView dealMoney;
    TextView remark;
    public BillViewHolder(View itemView) {
        super(itemView);
        // Each lookup relies on the row layout defining the id; findViewById returns null for an
        // id it does not find.
        orderNumber = (TextView) itemView.findViewById(R.id.bill_order_number);
        orderNumberTitle = (TextView) itemView.findViewById(R.id.bill_order_number_title);
        account = (TextView) itemView.findViewById(R.id.bill_account);
        dealTime = (TextView) itemView.findViewById(R.id.bill_deal_time);
        info = (TextView) itemView.findViewById(R.id.bill_info);
        balance = (TextView) itemView.findViewById(R.id.bill_balance);
        dealMoney = (TextView) itemView.findViewById(R.id.bill_deal_money);
        remark = (TextView) itemView.findViewById(R.id.bill_remark);
        billLayout = (LinearLayout) itemView.findViewById(R.id.bill_layout);
    }
}
