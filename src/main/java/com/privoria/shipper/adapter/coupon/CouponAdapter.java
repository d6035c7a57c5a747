/*
 * The picked state lives in a map keyed by list position, filled from CouponInfo.isChecked in the
 * constructor; binding draws each check box from that map, and a row tap flips box and map
 * together, so the state survives view recycling. getMap returns that same map object, not a copy.
 */
package com.privoria.shipper.adapter.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.coupon.CouponInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists coupons with their discount. With isShowCheck each row has a check box, and getMap tells
 * for every position 0..size-1 whether its coupon is ticked; a row starts ticked when its coupon
 * was picked before (CouponInfo.isChecked).
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private LayoutInflater inflater;
    private List<CouponInfo> list;
    private boolean isShowCheck;
    /**
     * Keys are fixed at construction; a row added to the list later has no entry and binds
     * unticked.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public CouponAdapter(Context context, List<CouponInfo> list, boolean isShowCheck) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.isShowCheck = isShowCheck;
        for (int i = 0; i < list.size(); i++) {
            map.put(i, list.get(i).isChecked());
        }
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, int position) {
        CouponInfo couponInfo = list.get(position);
        // A final copy of the position for the click listener below.
        final int index = position;
        if (couponInfo.getCouponType() != null) {
            holder.money.setText(String.valueOf(couponInfo.getCouponType().getDiscount()));
        } else {
            // Clears text left over when a recycled holder is rebound to a coupon with no type.
            holder.money.setText("");
        }

        if (isShowCheck) {
            holder.checkBox.setVisibility(View.VISIBLE);
            Boolean checked = map.get(index);
            // A missing or null entry counts as unticked.
            holder.checkBox.setChecked(checked != null && checked);
            holder.couponLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips from the box's current state and writes it back: with row 2 unticked,
                    // one tap sets map entry 2 to true, a second tap sets it to false.
                    boolean checked = !holder.checkBox.isChecked();
                    holder.checkBox.setChecked(checked);
                    map.put(index, checked);
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
            // Clears any earlier listener so rows do not react to taps.
            holder.couponLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        LinearLayout couponLayout;
        TextView money;
        CheckBox checkBox;

        public CouponViewHolder(View view) {
            super(view);
            couponLayout = (LinearLayout) view.findViewById(R.id.coupon_layout);
            money = (TextView) view.findViewById(R.id.coupon_money);
            checkBox = (CheckBox) view.findViewById(R.id.coupon_check_box);
        }
    }
}
