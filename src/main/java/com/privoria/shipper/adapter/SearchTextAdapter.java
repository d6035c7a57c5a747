/*
 * Shows each string in the list as one row of text. A tap sends the row's position as the what
 * code of an empty message to the given Handler, and the owner maps that code back to the chosen
 * string.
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

/**
 * 搜索进入的筛选列表适配器
 */
public class SearchTextAdapter extends RecyclerView.Adapter<SearchTextAdapter.SearchTextViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list;
    private Handler handler;

    public SearchTextAdapter(Context context, List<String> list, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public SearchTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_text, parent, false);
        return new SearchTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchTextViewHolder holder, final int position) {
        // The row count and the text both come from the list the owner passed in. After changing
        // that list, the owner must notify the adapter to keep the two in step.
        holder.text.setText(list.get(position));

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, and each rebind sets a new listener. A
                // recycled view therefore always reports the row it currently shows, e.g. what = 0
                // for the first row.
                handler.sendEmptyMessage(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SearchTextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public SearchTextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
