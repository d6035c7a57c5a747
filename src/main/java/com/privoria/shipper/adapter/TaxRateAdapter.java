/*
 * Shows a list of strings in a RecyclerView, one per row, and reports taps back through a Handler.
 * Each row's text view shows the string at its position. Tapping it sends an empty message whose
 * what value is that position, so the receiving Handler can look up the chosen entry in the same
 * list it passed in. The adapter keeps the caller's list reference rather than a copy, so it
 * always reads the current contents.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.R;

import java.util.List;

public class TaxRateAdapter extends RecyclerView.Adapter<TaxRateAdapter.TaxRateViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list;
    private Handler handler;

    public TaxRateAdapter(Context context, List<String> list, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public TaxRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tax_rate, parent, false);
        return new TaxRateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaxRateViewHolder holder, final int position) {
        holder.taxRate.setText(list.get(position));
        holder.taxRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TaxRateViewHolder extends RecyclerView.ViewHolder{
        TextView taxRate;

        public TaxRateViewHolder(View itemView) {
            super(itemView);
            // The item_tax_rate layout must contain this id; otherwise taxRate is null and the
            // first bind throws.
            taxRate = (TextView) itemView.findViewById(R.id.bill_tax_rate_text);
        }
    }
}
