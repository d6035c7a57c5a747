/*
 * Holds references to the views of one row in the supply message list, for use by
 * SupplyMessageAdapter.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息->货源服务列表的数据适配的布局
 */
class SupplyMessageViewHolder extends RecyclerView.ViewHolder {
    ImageView icon; //小图标
    TextView content; //消息内容
    TextView time; //消息时间
    ImageView right_icon;
    LinearLayout linearLayout;

    public SupplyMessageViewHolder(View itemView) {
        super(itemView);
    }
}
