/*
 * Builds a two-page insurance calculator. initView looks up the tab strip and the pager, fills a
 * MyFragmentAdapter with the value-based and freight-based calculator fragments, and links the
 * tabs to the pager so that tapping a tab or swiping a page keeps both in step.
 */
package com.privoria.shipper.activity.service.insurance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.insurance.CalculatorFreightFragment;
import com.privoria.shipper.fragment.insurance.CalculatorValueFragment;

/**
 * 保险计算器：按货值计算和按运费计算两个标签页。
 */
public class InsureCalculatorActivity2 extends BaseActivity {

    TabLayout calculatorTablayout;
    ViewPager calculatorViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_calculator2;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险计算器", false, 0, null, null);
    }

    @Override
    public void initView() {
        calculatorTablayout = (TabLayout) findViewById(R.id.calculator_tablayout);
        calculatorViewpager = (ViewPager) findViewById(R.id.calculator_viewpager);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        // Insertion order sets the page positions: the value calculator is page 0 and the freight
        // calculator is page 1.
        adapter.addFragment(CalculatorValueFragment.newInstance(), "按货值");
        adapter.addFragment(CalculatorFreightFragment.newInstance(), "按运费");
        calculatorViewpager.setAdapter(adapter);
        // Must come after setAdapter, because the TabLayout builds its tabs from the adapter the
        // pager holds when this is called.
        calculatorTablayout.setupWithViewPager(calculatorViewpager);
    }

    @Override
    public void initLisener() {

    }
}
