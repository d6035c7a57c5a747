/*
 * Row holder that IdentityAdapter creates around each inflated item_identity view, passing the
 * view on to RecyclerView.ViewHolder as the row's item view.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class IdentityViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView money;
    TextView startTime;
    TextView endTime;
    LinearLayout couponLayout;
    ImageView imageView;

    public IdentityViewHolder(View view) {
        super(view);

    }


}
