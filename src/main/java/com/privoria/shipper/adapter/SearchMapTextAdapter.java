/*
 * Shows one line of text per map in the list and reports a tap by sending the tapped row's
 * position as the what code of an empty message to the given Handler. The owner reads that
 * position from the message to find the chosen entry in its own copy of the list. The adapter
 * keeps the list reference it was given, so the owner must notify the adapter after changing that
 * list.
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
import java.util.Map;

/**
 * 搜索进入的筛选列表适配器
 */
public class SearchMapTextAdapter extends RecyclerView.Adapter<SearchMapTextAdapter.SearchTextViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Map<String,Object>> list;
    private Handler handler;

    public SearchMapTextAdapter(Context context, List<Map<String, Object>> list, Handler handler) {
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
        // Every key of the map is written into the same TextView in turn, so a map with several
        // keys ends up showing the value of the last key in iteration order. An empty map sets
        // nothing, and the text from the holder's previous row stays.
        Map<String, Object> map = list.get(position);
        for (String key : map.keySet()) {
            if(map.get(key) != null){
                holder.text.setText(map.get(key).toString());
            }else {
                // A null value clears the text, so a recycled view doesn't keep the previous row's
                // value.
                holder.text.setText("");
            }

        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and each rebind replaces the
                // listener. Tapping the third row sends what = 2.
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
