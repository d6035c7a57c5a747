/*
 * Shows account details as two tabs, each an AccountInfoFragment, in a ViewPager that is linked to
 * a TabLayout. The launching intent supplies both totals as double extras, and each fragment is
 * built from its own code string and its total.
 */
package com.privoria.shipper.activity.service.accounting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.accounting.AccountInfoFragment;

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.account_info_tablayout)
    TabLayout accountInfoTablayout;
    @BindView(R.id.account_info_viewpager)
    ViewPager accountInfoViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "账款", false, 0, "", null);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0.0, so both tabs are still built when the caller sends no
        // totals.
        double receiveTotal = getIntent().getDoubleExtra("receiveTotal", 0.0);
        double payableTotal = getIntent().getDoubleExtra("payableTotal", 0.0);
        MyFragmentAdapter adapter = new MyFragmentAdapter(this.getSupportFragmentManager());
        // The order of addFragment fixes the tab order. The first tab pairs "1122" with the
        // receivable total, and the second pairs "2202.02" with the payable total.
        adapter.addFragment(AccountInfoFragment.newInstance("1122", receiveTotal), "应收账款");
        adapter.addFragment(AccountInfoFragment.newInstance("2202.02", payableTotal), "应付账款");
        accountInfoViewpager.setAdapter(adapter);
        // This runs after setAdapter, so the tabs take their titles from an adapter that is
        // already attached.
        accountInfoTablayout.setupWithViewPager(accountInfoViewpager);

    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

}
