/*
 * Holds the views of one supply row, found once by id when the holder is created. SupplyAdapter
 * can then fill texts and attach click handlers on every bind without searching the view tree
 * again.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

/**
 * 服务->货源服务列表的数据适配的布局
 */
class SupplyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Whole-row tap area. It opens the edit or detail screen depending on the record's status.
     */
    LinearLayout linearLayout;

    LinearLayout deleteBtn; //删除货源
    LinearLayout matchingBtn;
    LinearLayout copyBtn;
    TextView time1; //货源创建时间
    TextView startArea; //货源始发地
    TextView endArea; //货源目的地
    TextView goodsName; //货源名称
    TextView goodsType; //货源类型
    TextView goodsWeight; //货源量
    TextView goodsUnit; //货源单位
    TextView time2; //承运时间
    /**
     * Tapping it makes SupplyAdapter post a PhoneEvent carrying the record's phone number.
     */
    ImageView callImage;

    public SupplyViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the row layout, or creating the holder throws
        // ClassCastException. A missing id gives null and only fails later, when binding.
        linearLayout = (LinearLayout) itemView.findViewById(R.id.supply_layout);
        copyBtn = (LinearLayout) itemView.findViewById(R.id.supply_copy_button);
        deleteBtn = (LinearLayout) itemView.findViewById(R.id.supply_delete_button);
        time1 = (TextView) itemView.findViewById(R.id.supply_publish_time);
        startArea = (TextView) itemView.findViewById(R.id.supply_start_area);
        endArea = (TextView) itemView.findViewById(R.id.supply_end_area);
        goodsName = (TextView) itemView.findViewById(R.id.supply_goods_name);
        goodsType = (TextView) itemView.findViewById(R.id.supply_goods_type);
        // Shows either the weight or the volume; which one depends on the goods type, and
        // goodsUnit shows the matching unit.
        goodsWeight = (TextView) itemView.findViewById(R.id.supply_goods_weight);
        goodsUnit = (TextView) itemView.findViewById(R.id.supply_goods_unit);
        time2 = (TextView) itemView.findViewById(R.id.supply_carry_time);
        callImage = (ImageView) itemView.findViewById(R.id.supply_call);
    }
}
