/*
 * Binds shipment listings to recycler rows, one row per list entry. onBindViewHolder picks the
 * unit label, type label and quantity from the goods type code, and trims both route areas with
 * spliteArea. It wires two taps: the call icon posts a PhoneEvent on the default EventBus with the
 * listing's phone, and tapping the row opens SupplyDetailActivity. The adapter holds the caller's
 * list directly, so getItemCount follows whatever that list holds.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.deal.supply.SupplyDetailActivity;
import com.privoria.shipper.bean.supply.AllSupplyData;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 货源列表适配器
 */

public class AllSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<AllSupplyData> list;
    /**
     * Overwritten on every spliteArea call, so it only holds the pieces of the last area split.
     */
    private String[] areaArr = new String[0];

    public AllSupplyAdapter(Context context, List<AllSupplyData> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public AllSupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_supply, parent, false);
        return new AllSupplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AllSupplyViewHolder vh = (AllSupplyViewHolder) holder;
        // The id is copied into a final local so the row click listener can use it after binding
        // returns.
        final AllSupplyData data = list.get(position);
        final int id = data.getId();

        String createTime = DateUtils.formatDate2(data.getGmtCreate());
        String time = DateUtils.formatDate2(data.getShipmentTime());
        String unit;
        String goodsType;
        String weight;

        // "PW" and "HF" both show the ton label with the goods weight. Every other code, including
        // any unknown one, falls to the cubic-metre label with the goods volume.
        if (data.getGoodsType().equals("PW")) {
            unit = "吨";
            goodsType = "重货";
            weight = String.valueOf(data.getGoodsWeight());
        } else if (data.getGoodsType().equals("HF")){
            unit = "吨";
            goodsType = "重泡";
            weight = String.valueOf(data.getGoodsWeight());
        } else {
            unit = "方";
            goodsType = "泡货";
            weight = String.valueOf(data.getGoodsVolume());
        }

        vh.sender.setText(data.getCurrentUserName());
        vh.time.setText(createTime);
        vh.goodsName.setText(data.getGoodsName());
        vh.goodsType.setText(goodsType);
        vh.goodsWight.setText(weight);
        vh.goodsUnit.setText(unit);

        vh.startArea.setText(spliteArea(data.getStrArea()));
        vh.endArea.setText(spliteArea(data.getEndArea()));

        vh.time2.setText(time);
        spliteArea(data.getStrArea());
        // The phone number is read when the icon is tapped, not at bind time. The event carries
        // only that string.
        vh.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = data.getGoodsPhone();
                EventBus.getDefault().post(new PhoneEvent(phone));
            }
        });

        vh.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SupplyDetailActivity.class);
                // The id goes out as a String extra under "goodsId", so the receiving screen must
                // read it as a string.
                intent.putExtra("goodsId", String.valueOf(id));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Splits on "-" and returns the whole input when there is no dash, otherwise the second piece.
     * For example "A-B-C" gives "B", and "A" gives "A".
     */
    private String spliteArea(String s) {
        areaArr = s.split("-");
        if (areaArr.length == 1) {
            return areaArr[0];
        } else {
            return areaArr[1];
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
