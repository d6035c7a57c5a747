/*
 * Wraps an inflated item_the_use row for TheUseAdapter without caching child views.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TheUseViewHolder extends RecyclerView.ViewHolder{

    public TheUseViewHolder(View itemView) {
        super(itemView);
    }
}
