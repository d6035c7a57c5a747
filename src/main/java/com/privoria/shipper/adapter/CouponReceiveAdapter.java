/*
 * Shows received coupons in a RecyclerView. Each row shows the buyer name, the begin and end dates
 * formatted by DateUtils.formatDate2, and the amount. The status string chooses the look. "0" gets
 * a background based on the amount and no status image. "1" gets the same background plus the
 * coupon_used image. "2" gets a gray background plus the coupon_past_due image.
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

public class CouponReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Coupon> list;
    private LayoutInflater inflater;

    public CouponReceiveAdapter(Context context, List<Coupon> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public CouponReceiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_receive_coupon, parent, false);
        return new CouponReceiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponReceiveViewHolder couponHolder = (CouponReceiveViewHolder) holder;

        Coupon coupon = list.get(position);
        // The amount is read once and used both for the text and for choosing the background.
        // String.valueOf on a double always includes a decimal point, so 50 appears as 50.0.
        double amount = coupon.getAmount();

        couponHolder.title.setText(coupon.getBuyerUserName());
        couponHolder.startTime.setText(DateUtils.formatDate2(coupon.getBeginTime()));
        couponHolder.endTime.setText(DateUtils.formatDate2(coupon.getEndTime()));
        couponHolder.money.setText(String.valueOf(amount));

        // getStatus must not be null, because a switch on a null String throws
        // NullPointerException. Any status outside "0", "1" and "2" leaves the background and
        // image as the recycled holder last had them.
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
                // The gray image comes from the coupon_send set, the same one CouponSendAdapter
                // uses for status "2".
                couponHolder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_send_gray_bg));
                couponHolder.imageView.setVisibility(View.VISIBLE);
                couponHolder.imageView.setImageResource(R.mipmap.coupon_past_due);
                break;
            default:
                break;
        }

    }

    /**
     * Picks the background by amount. Above 0 and below 99 gives yellow, below 1000 gives orange,
     * anything else gives pink. For example, 50 gives yellow, 99 and 500 give orange, and 1000
     * gives pink. An amount of 0 or below fails the first test and gets orange.
     */
    private void setBackgroundBg(Double amount, CouponReceiveViewHolder holder) {
        if (amount > 0 && amount < 99) {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_receive_yellow_bg));
        } else if (amount < 1000) {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_receive_orange_bg));
        } else {
            holder.couponLayout.setBackground(context.getResources().getDrawable(R.mipmap.coupon_receive_pink_bg));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
