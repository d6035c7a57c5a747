/*
 * Payment order screen with two tabs, unpaid and paid. Each tab is a PayCenterOrderFragment
 * created with the status "0" or "1", and both are held in fields so they can be refreshed.
 * initView builds the pager adapter and links the tab bar to the pager. onActivityResult reloads
 * both lists when request code 7 returns with result code 0.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.prod.PayCenterOrderFragment;

/**
 * 缴费中心
 *
 */

public class PayCenterOrderActivity extends BaseActivity {
    @BindView(R.id.service_order_tablayout)
    TabLayout serviceOrderTablayout;
    @BindView(R.id.service_order_viewpager)
    ViewPager serviceOrderViewpager;

    /**
     * Kept so onActivityResult can call fetchData on them; they are set in initView and are null
     * before it runs.
     */
    private PayCenterOrderFragment fragment1;
    private PayCenterOrderFragment fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_center_order;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "缴费订单", false, 0, null, null);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public void initView() {
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        fragment1 = PayCenterOrderFragment.newInstance("0");
        fragment2 = PayCenterOrderFragment.newInstance("1");
        myFragmentAdapter.addFragment(fragment1, "待支付");
        myFragmentAdapter.addFragment(fragment2, "已支付");
        serviceOrderViewpager.setAdapter(myFragmentAdapter);
        serviceOrderTablayout.setupWithViewPager(serviceOrderViewpager);
        // A limit of one keeps the neighbouring page alive, so with only two pages both fragments
        // stay created.
        serviceOrderViewpager.setOffscreenPageLimit(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, which is also the result when the started
        // screen closes without setting one. In that case the lists reload too.
        if (requestCode == 7 && resultCode == 0) {
            fragment1.fetchData();
            fragment2.fetchData();
        }
    }
}
