/*
 * Holds the seven views of one item_insure_product row, found by id once when the holder is built,
 * so InsureProductAdapter rebinds them without repeated lookups. The fields are package-private so
 * the adapter can read them directly.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class InsureProductViewHolder extends RecyclerView.ViewHolder {
    LinearLayout productLayout;
    ImageView imageView;
    TextView productName;
    TextView productInfo;
    TextView priceTitle;
    TextView price;
    TextView addBtn;

    public InsureProductViewHolder(View itemView) {
        super(itemView);
        productLayout = itemView.findViewById(R.id.product_layout);
        imageView = itemView.findViewById(R.id.product_image);
        productName = itemView.findViewById(R.id.product_name);
        productInfo = itemView.findViewById(R.id.product_info);
        priceTitle = itemView.findViewById(R.id.product_price_title);
        // price points at product_low_price; the adapter fills it with the item's memo text.
        price = itemView.findViewById(R.id.product_low_price);
        addBtn = itemView.findViewById(R.id.product_add_button);
    }
}
