/*
 * Caches the views of one item_unfreeze row for UnfreezeAdapter: four text views for time, type,
 * project and amount, plus the button and its wrapping layout, so the adapter can hide the whole
 * button area after a successful request.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class UnfreezeViewHolder extends RecyclerView.ViewHolder{
    TextView time;
    TextView type;
    TextView project;
    TextView money;
    Button button;
    LinearLayout buttonLayout;

    public UnfreezeViewHolder(View itemView) {
        super(itemView);
        time = (TextView) itemView.findViewById(R.id.unfreeze_time);
        type = (TextView) itemView.findViewById(R.id.unfreeze_type);
        project = (TextView) itemView.findViewById(R.id.unfreeze_project);
        money = (TextView) itemView.findViewById(R.id.unfreeze_money);
        button = (Button) itemView.findViewById(R.id.unfreeze_button);
        // Each cast assumes the view type used in the layout; a mismatch throws ClassCastException
        // when the holder is created.
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.unfreeze_button_parts);
    }
}
