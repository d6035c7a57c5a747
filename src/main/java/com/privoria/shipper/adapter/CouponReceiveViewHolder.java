/*
 * Holds the title, dates, amount, status image and the layout whose background
 * CouponReceiveAdapter swaps. They are looked up once per inflated item_receive_coupon row.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class CouponReceiveViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView startTime;
    TextView endTime;
    TextView money;
    ImageView imageView;
    LinearLayout couponLayout;

    /**
     * Each cast must match the widget type behind the coupon_receive ids in the layout.
     */
    public CouponReceiveViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.coupon_receive_title);
        startTime = (TextView) itemView.findViewById(R.id.coupon_receive_start_time);
        endTime = (TextView) itemView.findViewById(R.id.coupon_receive_end_time);
        money = (TextView) itemView.findViewById(R.id.coupon_receive_money);
        imageView = (ImageView) itemView.findViewById(R.id.coupon_receive_status_image);
        couponLayout = (LinearLayout) itemView.findViewById(R.id.coupon_receive_layout);
    }
}
