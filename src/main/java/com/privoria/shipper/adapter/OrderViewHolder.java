/*
 * Holds the views of one item_order_list row, found once by id when the row is created, so
 * OrderListAdapter can rebind them without new lookups. The fields are package-private; the
 * adapter sets text, images, visibility and click listeners on them directly.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class OrderViewHolder extends RecyclerView.ViewHolder{

    ImageView type;
    ImageView piccImage;
    TextView typeTitle;
    TextView name;
    TextView state;

    TextView startArea;
    TextView endArea;
    TextView goodsName;
    TextView time;
    TextView sumMoney;

    ImageView callImage;

    LinearLayout orderLayout;
    /**
     * Container for the cancel, copy and pay buttons; the adapter hides it as a whole for some
     * rows.
     */
    LinearLayout buttonLayout;

    Button cancelBtn;
    Button copyBtn;
    Button payBtn;


    /**
     * Its text is what the call icon posts, so the adapter's role block sets it before any tap.
     */
    TextView phone;

    /**
     * Each cast assumes the layout id points to that widget type; a mismatch throws
     * ClassCastException when the row is created.
     */
    public OrderViewHolder(View view) {
        super(view);
        type = (ImageView) view.findViewById(R.id.order_type_image);
        piccImage = (ImageView) view.findViewById(R.id.order_picc_image);
        typeTitle = (TextView) view.findViewById(R.id.order_type_title);
        name = (TextView) view.findViewById(R.id.order_type_name);
        state = (TextView) view.findViewById(R.id.order_state);
        startArea = (TextView) view.findViewById(R.id.order_start_area);
        endArea = (TextView) view.findViewById(R.id.order_end_area);
        goodsName = (TextView) view.findViewById(R.id.order_goods_name);
        time = (TextView) view.findViewById(R.id.order_time);
        sumMoney = (TextView) view.findViewById(R.id.order_sum_money);

        callImage = (ImageView) view.findViewById(R.id.order_call);

        orderLayout = (LinearLayout) view.findViewById(R.id.order_layout);
        buttonLayout = (LinearLayout) view.findViewById(R.id.order_button_layout);

        cancelBtn = (Button) view.findViewById(R.id.order_cancel_button);
        copyBtn = (Button) view.findViewById(R.id.order_copy_button);
        payBtn = (Button) view.findViewById(R.id.order_pay_button);

        phone = (TextView) view.findViewById(R.id.order_phone);
    }
}
