/*
 * Shows invoice records one per row, filling creation date, title, amount and month, and turns the
 * string status code into a label. The list is kept by reference and read at bind time. Rows get
 * no click handling.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInvoice;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

/**
 * 统保发票列表
 */

public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    private List<UserInsureInvoice> list;

    public InvoiceAdapter(Context context, List<UserInsureInvoice> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invoice, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceViewHolder invoiceHolder = (InvoiceViewHolder) holder;
        // A null entry skips all updates, so the recycled row keeps its previous text.
        UserInsureInvoice invoice = list.get(position);
        if (invoice != null) {
            invoiceHolder.time.setText(DateUtils.formatDate2(invoice.getGmtCreate()));
            invoiceHolder.invoiceTitle.setText(invoice.getInvoiceName());
            invoiceHolder.invoiceMoney.setText(String.valueOf(invoice.getInvoiceAmount()));
            invoiceHolder.invoiceMonth.setText(invoice.getAptMonth());
            // The literal comes first in each comparison, so a null status falls through without
            // an exception; codes "0" to "5" have labels, and any other value leaves the label
            // from the row's previous binding.
            if ("1".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("待提交");
            } else if ("2".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("待确认");
            } else if ("3".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("已确认");
            } else if ("4".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("同意办理");
            } else if ("5".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("拒绝办理");
            } else if ("0".equals(invoice.getStatus())) {
                invoiceHolder.state.setText("已删除");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call.
        return list.size();
    }
}
