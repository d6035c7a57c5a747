/*
 * Holds references to the child views of one car row in a RecyclerView. It resolves them once,
 * when the holder is built, so an adapter can fill them on every bind without repeated lookups.
 * The fields are package-private, so adapters in this package read and write them directly.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class CarViewHolder extends RecyclerView.ViewHolder {
    LinearLayout carLayout;
    LinearLayout favoriteLayout;
    LinearLayout placeOrderLayout;
    ImageView carImage;
    ImageView favoriteImage;
    TextView favoriteText;
    TextView startArea;
    TextView endArea;
    TextView transType;
    ImageView transImage;
    TextView carLincese;
    TextView carType;
    TextView carLength;
    TextView carWeight;
    TextView dealNum;
    TextView price;
    TextView iconInfo;
    ImageView callImage;
    TextView distance;
    TextView honestMoney;

    /**
     * Finds the row's child views by id in the inflated item view. An id missing from the layout
     * leaves its field null, and a view of another type throws ClassCastException here, at
     * creation rather than at bind time.
     */
    public CarViewHolder(View view) {
        super(view);
        carLayout = (LinearLayout) view.findViewById(R.id.car_layout);
        favoriteLayout = (LinearLayout) view.findViewById(R.id.favorite_layout);
        // The order layout and the favorite layout are containers, which suits them as whole-area
        // tap targets rather than text holders.
        placeOrderLayout = (LinearLayout) view.findViewById(R.id.place_the_order_layout);
        carImage = (ImageView) view.findViewById(R.id.car_image);
        favoriteImage = (ImageView) view.findViewById(R.id.favorite_image);
        favoriteText = (TextView) view.findViewById(R.id.favorite_text);
        startArea = (TextView) view.findViewById(R.id.car_start_area);
        endArea = (TextView) view.findViewById(R.id.car_end_area);
        transType = (TextView) view.findViewById(R.id.car_transport_type);
        transImage = (ImageView) view.findViewById(R.id.car_transport_type_image);
        carLincese = (TextView) view.findViewById(R.id.car_license);
        carType = (TextView) view.findViewById(R.id.car_type);
        carLength = (TextView) view.findViewById(R.id.car_length);
        carWeight = (TextView) view.findViewById(R.id.car_weight);
        dealNum = (TextView) view.findViewById(R.id.car_deal_num);
        price = (TextView) view.findViewById(R.id.car_transport_money);
        iconInfo = (TextView) view.findViewById(R.id.car_is_my_collect);
        callImage = (ImageView) view.findViewById(R.id.car_call_image);
    }
}
