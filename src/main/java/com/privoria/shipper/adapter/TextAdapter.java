/*
 * Shows a list of maps in a RecyclerView, one text row per map, and reports taps through a Handler
 * as an empty message whose what value is the row position. Binding turns a map value into text
 * with toString. The nested holder caches only the single item_text view.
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
import java.util.Set;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TaxRateViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Object>> list;
    private Handler handler;

    public TextAdapter(Context context, List<Map<String, Object>> list, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public TaxRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_text, parent, false);
        return new TaxRateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaxRateViewHolder holder, final int position) {
        Map<String, Object> map = list.get(position);
        Set<String> keySet = map.keySet();
        for (String key : keySet){
            holder.text.setText(map.get(key).toString());
        }
        // The position is captured when the row is bound, and that value is what the Handler
        // receives.
        holder.text.setOnClickListener(new View.OnClickListener() {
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
        TextView text;

        public TaxRateViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_text);
        }
    }
}
