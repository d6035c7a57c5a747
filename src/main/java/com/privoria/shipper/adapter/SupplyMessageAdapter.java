/*
 * Supplies a RecyclerView with one supply-message row per string in the list, each inflated from
 * the supply message item layout.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;

import java.util.List;

/**
 * 消息->货源服务列表的数据适配器
 */
public class SupplyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Only its size is read, to give the number of rows.
     */
    private List<String> list;

    public SupplyMessageAdapter(Context context, List<String> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public SupplyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent but not attached, so the RecyclerView can size it
        // and add it itself.
        View view = inflater.inflate(R.layout.item_supply_message, parent, false);
        return new SupplyMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates SupplyMessageViewHolder.
        final SupplyMessageViewHolder supplyMessageHolder = (SupplyMessageViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void changeMessageState(int position){

    }
}
