/*
 * Inflates one item_the_use row for each string in the caller's list, so the row count always
 * follows the list size. Rows use the package-level TheUseViewHolder, which caches no child views.
 * A success listener can be stored through the setter before or after the adapter is attached.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.myinterface.OnSuccessListener;

import java.util.List;

public class TheUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] areaArr = {};
    private Context context;
    private LayoutInflater inflater;
    private List<String> list;
    private OnSuccessListener listener;

    public TheUseAdapter(Context context, List<String> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }


    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }



    @Override
    public TheUseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_the_use, parent, false);
        TheUseViewHolder viewHolder = new TheUseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder always returning a TheUseViewHolder.
        TheUseViewHolder viewHolder = (TheUseViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
