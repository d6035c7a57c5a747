/*
 * Holds the views of one statistics row, found once by id when the holder is created.
 * StatisticsAdapter can then fill the texts and attach click handlers on every bind without
 * searching the view tree again.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 服务->统计的列表适配资源
 */
class StatisticsViewHolder extends RecyclerView.ViewHolder{
    Button upload; //上传附件的button
    Button submitBtn; //提交的button
    LinearLayout linearLayout; //跳转到详情的layout
    TextView time; //创建的时间

    TextView state; //车辆状态
    TextView carLicense; //车牌号
    TextView carOwner; //车主姓名
    TextView carType; //车型
    TextView carWeight; //载重
    /**
     * Tap area for deleting the record. StatisticsAdapter shows a confirmation dialog before
     * calling the server.
     */
    LinearLayout deleteLayout;

    public StatisticsViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the row layout, or creating the holder throws
        // ClassCastException. A missing id gives null and fails later, when binding.
        upload = (Button) itemView.findViewById(R.id.statistics_upload_button);
        submitBtn = (Button) itemView.findViewById(R.id.statistics_submit_button);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.statistics_layout);
        time = (TextView) itemView.findViewById(R.id.statistics_time);
        state = (TextView) itemView.findViewById(R.id.statistics_state);
        carLicense = (TextView) itemView.findViewById(R.id.statistics_car_license);
        carOwner = (TextView) itemView.findViewById(R.id.statistics_car_owner);
        carType = (TextView) itemView.findViewById(R.id.statistics_car_type);
        carWeight = (TextView) itemView.findViewById(R.id.statistics_car_weight);

        deleteLayout = (LinearLayout) itemView.findViewById(R.id.statistics_delete_layout);
    }
}
