/*
 * Caches the child views of one route row so a RecyclerView adapter in this package can bind data
 * without repeated lookups. The constructor resolves each view once from the inflated row. The
 * holder is then reused as the RecyclerView recycles rows, so binding code must overwrite every
 * view it changes.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class LineViewHolder extends RecyclerView.ViewHolder{

    LinearLayout lineLayout;
    /**
     * These fields are package-private so that adapters in the same package can read and set these
     * views directly.
     */
    TextView strArea,endArea,price,transType,companyName,dealNum,honestMoney,favoriteText;
    LinearLayout favoriteLayout, orderLayout;
    ImageView favoriteImage, serverImage;
    ImageView lineImage, callImage;

    /**
     * findViewById returns null when the inflated row has no view with that id, so the row layout
     * must contain every id looked up here.
     */
    public LineViewHolder(View itemView) {
        super(itemView);

        lineLayout = (LinearLayout) itemView.findViewById(R.id.line_layout);
        favoriteLayout = (LinearLayout) itemView.findViewById(R.id.favorite_layout);
        orderLayout = (LinearLayout) itemView.findViewById(R.id.place_the_order_layout);
        favoriteImage = (ImageView) itemView.findViewById(R.id.favorite_image);
        favoriteText = (TextView) itemView.findViewById(R.id.favorite_text);
        strArea = (TextView) itemView.findViewById(R.id.line_start_area);
        endArea = (TextView) itemView.findViewById(R.id.line_end_area);
        transType = (TextView) itemView.findViewById(R.id.line_transport_type);
        companyName = (TextView) itemView.findViewById(R.id.line_company_name);
        dealNum = (TextView) itemView.findViewById(R.id.line_deal_num);
        price = (TextView) itemView.findViewById(R.id.line_price);
        serverImage = (ImageView) itemView.findViewById(R.id.line_server_image);
        lineImage = (ImageView) itemView.findViewById(R.id.line_image);
        callImage = (ImageView) itemView.findViewById(R.id.line_call);
    }
}
