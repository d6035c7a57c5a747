/*
 * Backs a RecyclerView with one row per string in the given list, each row inflated from
 * item_identity and wrapped in an IdentityViewHolder.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;

import java.util.List;

public class IdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> list;

    public IdentityAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is kept by reference, not copied, so the row count tracks whatever
        // that list holds when the RecyclerView asks.
        this.list = list;

    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_identity, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever returns an IdentityViewHolder, so this cast holds for every
        // holder this adapter creates.
        IdentityViewHolder identityHolder = (IdentityViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



}
