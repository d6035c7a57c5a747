/*
 * Shows sent coupons in a RecyclerView, using the same binding as CouponReceiveAdapter but with
 * its own layout, holder and background colors. Each row shows the buyer name, formatted begin and
 * end dates and the amount. Status "0" and "1" get a background based on the amount; "1" also
 * shows the coupon_used image. Status "2" gets the gray background and the coupon_past_due image.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.wallet.Coupon;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class CouponSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Coupon> list;
    private LayoutInflater inflater;

    public CouponSendAdapter(Context context, List<Coupon> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public CouponSendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_send_coupon, parent, false);
        return new CouponSendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponSendViewHolder couponHolder = (CouponSendViewHolder) holder;

        Coupon coupon = list.get(position);
        // String.valueOf on a double always includes a decimal point, so 50 appears as 50.0.
        double amount = coupon.getAmount();

        couponHolder.title.setText(coupon.getBuyerUserName());
        couponHolder.startTime.setText(DateUtils.formatDate2(coupon.getBeginTime()));
        couponHolder.endTime.setText(DateUtils.formatDate2(coupon.getEndTime()));
        couponHolder.money.setText(String.valueOf(amount));

        // A null status throws NullPointerException in a String switch. Statuses other than the
        // three listed leave the background and image from the holder's previous row.
        switch (coupon.getStatus()) {
            case "0":
                setBackgroundBg(amount, couponHolder);
                couponHolder.imageView.setVisibility(View.GONE);
                break;
            case "1":
                setBackgroundBg(amount, couponHolder);
                couponHolder.imageView.setVisibility(View.VISIBLE);
                couponHolder.imageView.setImageResource(R.mipmap.coupon_used);
                break;
            case "2":
                couponHolder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_send_gray_bg));
                couponHolder.imageView.setVisibility(View.VISIBLE);
                couponHolder.imageView.setImageResource(R.mipmap.coupon_past_due);
                break;
            default:
                break;
        }

    }

    /**
     * Picks the background by amount. Above 0 and below 99 gives green, below 1000 gives purple,
     * anything else gives blue. For example, 20 gives green, 99 gives purple, and 2500 gives blue.
     * An amount of 0 or below gets purple.
     */
    private void setBackgroundBg(Double amount, CouponSendViewHolder holder) {
        if (amount > 0 && amount < 99) {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_send_green_bg));
        } else if (amount < 1000) {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_send_purple_bg));
        } else {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_send_blue_bg));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
