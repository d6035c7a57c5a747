/*
 * Hosts three policy list fragments in a tabbed pager and picks the opening tab from the launching
 * intent. Each fragment is kept in a field so that onActivityResult can reach the same
 * InsureFragment instance the pager shows and tell it to reload when a page it opened returns.
 */
package com.privoria.shipper.activity.service.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.insurance.InsureBillFragment;
import com.privoria.shipper.fragment.insurance.InsureBlanketFragment;
import com.privoria.shipper.fragment.insurance.InsureFragment;

/**
 * 我的保单：单车保、统保、保险发票三个标签页。
 * 打开时选中intent的tabIndex页；只带productId(统保保存后)时选中统保页；都没有时是单车保页。
 */
public class InsureListActivity extends BaseActivity {

    TabLayout insureListTablayout;
    ViewPager insureListViewpager;

    private InsureFragment insureFragment;
    private InsureBlanketFragment insureBlanketFragment;
    private InsureBillFragment insureBillFragment;

    /**
     * InsureFragment经由本页startActivityForResult打开编辑、复制、缴费页面用的请求码
     */
    private static final int INSURE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_list;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "我的保单", false, 0, null, null);
    }

    @Override
    public void initView() {
        insureListTablayout = (TabLayout) findViewById(R.id.insure_list_tablayout);
        insureListViewpager = (ViewPager) findViewById(R.id.insure_list_viewpager);

        insureFragment = InsureFragment.newInstance();
        insureBlanketFragment = InsureBlanketFragment.newInstance();
        insureBillFragment = InsureBillFragment.newInstance();
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(insureFragment, "单车保");
        adapter.addFragment(insureBlanketFragment, "统保");
        adapter.addFragment(insureBillFragment, "保险发票");
        insureListViewpager.setAdapter(adapter);
        // 三页都保留，回到本页时可以直接刷新任一页
        insureListViewpager.setOffscreenPageLimit(2);
        insureListTablayout.setupWithViewPager(insureListViewpager);

        // Worked cases: with only productId the tab is 1; with tabIndex 2 it is 2 whether or not
        // productId is present; with neither extra it is the default 0.
        int tabIndex = getIntent().hasExtra("productId") ? 1 : 0;
        tabIndex = getIntent().getIntExtra("tabIndex", tabIndex);
        // Called after setAdapter so that the pager has pages to select.
        insureListViewpager.setCurrentItem(tabIndex);
    }

    /**
     * No listeners are needed here, because the TabLayout–ViewPager link handles switching between
     * tabs and pages.
     */
    @Override
    public void initLisener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑、复制保存或缴费后返回(结果码0)，单车保列表重新加载当前页
        if (requestCode == INSURE_REQUEST_CODE && resultCode == 0) {
            // Result code 0 is also what a page returns when it finishes without calling
            // setResult, so backing out of those pages reloads the list as well.
            insureFragment.fetchData();
        }
    }
}
