/*
 * Shows coupons in two panels, issued and received, with a two-button radio group in the toolbar
 * choosing which panel is visible. Each panel has its own tab layout and view pager holding three
 * fragments, created with "0", "1" and "2" and titled unused, used and expired. The toolbar back
 * layout finishes the activity through the onClick this class implements. The class is marked
 * @Deprecated.
 */
package com.privoria.shipper.activity.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.coupon.CouponReceiveFragment;
import com.privoria.shipper.fragment.coupon.CouponSendFragment;

@Deprecated
public class CouponActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.coupon_send_tablayout)
    TabLayout sendTablayout;
    @BindView(R.id.coupon_send_viewpager)
    ViewPager sendViewpager;
    @BindView(R.id.coupon_receive_tablayout)
    TabLayout receiveTablayout;
    @BindView(R.id.coupon_receive_viewpager)
    ViewPager receiveViewpager;
    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.item_send_coupon_layout)
    LinearLayout sendLayout;
    @BindView(R.id.item_receive_coupon_layout)
    LinearLayout receiveLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initToolbar() {
        // Unlike the other wallet screens, the toolbar is set up by hand here: the back layout
        // routes to onClick, and the search box is hidden but still takes its space, since it is
        // INVISIBLE rather than GONE.
        toolbarBackLayout.setOnClickListener(this);
        searchLayout.setVisibility(View.INVISIBLE);
        leftRadioButton.setText("发行");
        rightRadioButton.setText("收到");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button gets white text and the other gets baseColor, and exactly one
                // of the two panels is visible. Any id other than the left button is handled as
                // the right one.
                if (i == R.id.left_radio_button) {
                    leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    sendLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                } else {
                    leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                    sendLayout.setVisibility(View.GONE);
                    receiveLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        initSendView();
        initReceiveView();
    }

    @Override
    public void initLisener() {

    }

    private void initSendView() {
        // Each panel gets its own MyFragmentAdapter on the same support fragment manager.
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CouponSendFragment.newInstance("0"), "未使用");
        pagerAdapter.addFragment(CouponSendFragment.newInstance("1"), "已使用");
        pagerAdapter.addFragment(CouponSendFragment.newInstance("2"), "已过期");
        // With three pages, a limit of 2 keeps all of them alive from any selected tab, so
        // switching tabs does not recreate the fragments.
        sendViewpager.setOffscreenPageLimit(2);
        sendViewpager.setAdapter(pagerAdapter);
        sendTablayout.setupWithViewPager(sendViewpager);
    }

    private void initReceiveView() {
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CouponReceiveFragment.newInstance("0"), "未使用");
        pagerAdapter.addFragment(CouponReceiveFragment.newInstance("1"), "已使用");
        pagerAdapter.addFragment(CouponReceiveFragment.newInstance("2"), "已过期");
        receiveViewpager.setOffscreenPageLimit(2);
        receiveViewpager.setAdapter(pagerAdapter);
        receiveTablayout.setupWithViewPager(receiveViewpager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_layout) {
            finish();
        }
    }

}
