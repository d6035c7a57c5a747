/*
 * Lists the coupons handed in by the caller and lets the user pick some. On confirm it adds up the
 * chosen discounts, posts the total and the selection map over EventBus, and closes. The coupons
 * arrive as the "couponList" Serializable extra, and CouponAdapter holds the selection state that
 * onClick reads back.
 */
package com.privoria.shipper.activity.service.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.coupon.CouponAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.coupon.CouponInfo;
import com.privoria.shipper.eventbus.CouponMoneyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UseCouponsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;
    @BindView(R.id.coupon_button)
    Button couponButton;
    private CouponAdapter adapter;

    /**
     * initView overwrites this with the intent's list, and the indexes used in onClick refer to
     * that list.
     */
    private List<CouponInfo> list = new ArrayList<>();

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "可用优惠券", false, 0, null, null);
    }

    @Override
    public void initView() {
        // This is an unchecked cast, so the extra must be a List of CouponInfo. Its positions must
        // match the adapter's positions for onClick to add the right discounts.
        list = (List<CouponInfo>) getIntent().getSerializableExtra("couponList");

        adapter = new CouponAdapter(UseCouponsActivity.this, list, true);
        couponRecyclerview.setAdapter(adapter);
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(UseCouponsActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initLisener() {
        couponButton.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_button) {
            Map<Integer, Boolean> map = adapter.getMap();
            double money = 0;
            // Map keys are treated as list positions 0 to size-1. For example, selections {0:true,
            // 1:false, 2:true} with discounts 5, 8 and 10 give money 15.
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i)) {
                    money += list.get(i).getCouponType().getDiscount();
                }
            }
            //发送事件，通知选择的多少钱优惠券
            EventBus.getDefault().post(new CouponMoneyEvent(money, map));
            // The screen closes right after posting, so the subscriber handles the result after
            // this screen is gone.
            UseCouponsActivity.this.finish();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_coupons;
    }

}
