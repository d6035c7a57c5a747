/*
 * Hosts a two-tab list screen. A ViewPager holds two TaxPlanningFragment pages, and the TabLayout
 * is linked to it. Clicks either close the screen or open TaxPlanningActivity to start a new
 * request.
 */
package com.privoria.shipper.activity.service.taxplanning;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.taxplanning.TaxPlanningFragment;

public class TaxPlanningListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.tax_planning_search)
    TextView taxPlanningSearch;
    @BindView(R.id.tax_planning_tab_layout)
    TabLayout taxPlanningTabLayout;
    @BindView(R.id.tax_planning_view_pager)
    ViewPager taxPlanningViewPager;
    @BindView(R.id.go_to_tax_planning)
    ImageView goToTaxPlanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void initView() {
        // Each tab gets its own instance from newInstance with no arguments, so the two pages
        // differ only by title. The order of the addFragment calls sets the tab order.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(TaxPlanningFragment.newInstance(), "我的");
        adapter.addFragment(TaxPlanningFragment.newInstance(), "全部");
        taxPlanningViewPager.setAdapter(adapter);
        // Creates one tab per pager page and keeps tab selection and page swipes in step.
        taxPlanningTabLayout.setupWithViewPager(taxPlanningViewPager);
    }

    @Override
    public void initLisener() {
        backLayout.setOnClickListener(this);
        goToTaxPlanning.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // back_layout finishes this screen. go_to_tax_planning starts the form without finishing,
        // so leaving the form returns here.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.go_to_tax_planning:
                startActivity(new Intent(this, TaxPlanningActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_planning_list;
    }
}
