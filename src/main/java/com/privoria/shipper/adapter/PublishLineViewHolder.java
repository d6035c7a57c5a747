/*
 * Holds the views of one item_publish_line row, looked up once by id when PublishLineAdapter
 * creates the row. The adapter reads the package-private fields directly to set text, visibility
 * and click listeners.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class PublishLineViewHolder extends RecyclerView.ViewHolder{
    TextView startArea;
    TextView endArea;
    TextView state;
    TextView transport;
    LinearLayout copyLayout;
    LinearLayout editLayout;
    /**
     * Shown only for rows pending review; the adapter hides it by default on each bind.
     */
    LinearLayout deleteLayout;

    LinearLayout lineLayout;

    public PublishLineViewHolder(View view) {
        super(view);
        startArea = (TextView) view.findViewById(R.id.line_start_area);
        endArea = (TextView) view.findViewById(R.id.line_end_area);
        state = (TextView) view.findViewById(R.id.line_state);
        transport = (TextView)view.findViewById(R.id.line_transport);
        copyLayout = (LinearLayout)view.findViewById(R.id.line_copy_layout);
        editLayout = (LinearLayout)view.findViewById(R.id.line_edit_layout);
        deleteLayout = (LinearLayout)view.findViewById(R.id.line_delete_layout);
        lineLayout = (LinearLayout)view.findViewById(R.id.line_layout);
    }
}
