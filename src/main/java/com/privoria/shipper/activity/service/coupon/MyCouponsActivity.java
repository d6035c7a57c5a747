/*
 * Shows the user's coupons as three swipeable tabs labelled unused, used and expired. Each tab is
 * a CouponFragment built with its own string argument. The class fills in the BaseActivity hooks
 * for the toolbar title, the layout and view setup, and registers no listeners.
 */
package com.privoria.shipper.activity.service.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.coupon.CouponFragment;

public class MyCouponsActivity extends BaseActivity {

    @BindView(R.id.my_coupons_tablayout)
    TabLayout myCouponsTablayout;
    @BindView(R.id.my_coupons_viewpager)
    ViewPager myCouponsViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"我的卡券",false,0,null,null);
    }


    @Override
    public void initView() {
        // Tabs appear in the order of the addFragment calls, so each label must stay next to its
        // argument as written.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(CouponFragment.newInstance("1"), "未使用");
        adapter.addFragment(CouponFragment.newInstance("4"), "已使用");
        adapter.addFragment(CouponFragment.newInstance("5"), "已过期");
        myCouponsViewpager.setAdapter(adapter);
        // There are three pages, so a limit of two keeps both other fragments alive and switching
        // tabs never recreates them.
        myCouponsViewpager.setOffscreenPageLimit(2);
        // This runs after setAdapter so the tabs are built from the three pages and follow swipes.
        myCouponsTablayout.setupWithViewPager(myCouponsViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    public void initLisener() {

    }


}
