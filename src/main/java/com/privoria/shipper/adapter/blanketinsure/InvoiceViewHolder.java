/*
 * Holds the five text views of an invoice row, found once by id when the holder is created, so
 * InvoiceAdapter only sets their text on each bind.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 统保发票列表的viewHolder
 */

class InvoiceViewHolder extends RecyclerView.ViewHolder {

    TextView time;

    TextView invoiceTitle;

    TextView invoiceMoney;

    TextView invoiceMonth;

    TextView state;

    public InvoiceViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in item_invoice, or the field is null and the adapter's setText
        // fails.
        time = (TextView) itemView.findViewById(R.id.invoice_create_time);
        invoiceTitle = (TextView) itemView.findViewById(R.id.invoice_title);
        invoiceMoney = (TextView) itemView.findViewById(R.id.invoice_money);
        invoiceMonth = (TextView) itemView.findViewById(R.id.invoice_month);
        state = (TextView) itemView.findViewById(R.id.invoice_state);
    }
}
