/*
 * Read-only list of payouts: each bind fills one row from the FinancialGive at that position, with
 * no click handling, so rows change only when the caller changes the list and notifies the
 * adapter.
 */
package com.privoria.shipper.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.financial.FinancialGive;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

/**
 * Lists the reward payouts: amount, date and memo of each.
 */
public class FinancialGiveAdapter extends RecyclerView.Adapter<FinancialGiveAdapter.FinancialGiveViewHolder> {

    private LayoutInflater inflater;
    /**
     * Kept by reference; the adapter reads it on each bind and count.
     */
    private List<FinancialGive> list;

    public FinancialGiveAdapter(Context context, List<FinancialGive> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public FinancialGiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_financial_give, parent, false);
        return new FinancialGiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FinancialGiveViewHolder holder, int position) {
        FinancialGive data = list.get(position);
        // A null fee or memo gives empty text, so a recycled row drops the values of the row it
        // showed before; the date always goes through DateUtils.formatDate2.
        holder.fee.setText(data.getFee() == null ? "" : String.valueOf(data.getFee()));
        holder.time.setText(DateUtils.formatDate2(data.getGmtDate()));
        holder.memo.setText(data.getMemo() == null ? "" : data.getMemo());
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return list.size();
    }

    public class FinancialGiveViewHolder extends RecyclerView.ViewHolder {
        TextView fee;
        TextView time;
        TextView memo;

        public FinancialGiveViewHolder(View view) {
            super(view);
            fee = (TextView) view.findViewById(R.id.financial_give_fee);
            time = (TextView) view.findViewById(R.id.financial_give_time);
            memo = (TextView) view.findViewById(R.id.financial_give_memo);
        }
    }
}
