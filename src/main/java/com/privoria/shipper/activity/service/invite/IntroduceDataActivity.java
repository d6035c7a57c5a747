/*
 * Shows the introduction records in three tabs, one IntroduceDataFragment per status code, inside
 * a ViewPager linked to a TabLayout. The "isHidden" extra decides whether the button that opens
 * IntroduceClientActivity is shown.
 */
package com.privoria.shipper.activity.service.invite;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.fragment.invite.IntroduceDataFragment;

public class IntroduceDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.introduce_data_tablayout)
    TabLayout introduceDataTablayout;
    @BindView(R.id.introduce_data_viewpager)
    ViewPager introduceDataViewpager;
    @BindView(R.id.go_to_introduce_client)
    Button goToIntroduceClient;
    /**
     * Set from the "isHidden" extra; when the extra is absent it is false, so the button shows.
     */
    private boolean isHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "介绍记录", false, 0, null, null);
    }

    @Override
    public void initView() {
        isHide = getIntent().getBooleanExtra("isHidden", false);
        if (isHide) {
            goToIntroduceClient.setVisibility(View.GONE);
        } else {
            goToIntroduceClient.setVisibility(View.VISIBLE);
        }

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        // Status codes "0", "1" and "2" each go to their own fragment, in the same order as the
        // tab titles.
        adapter.addFragment(IntroduceDataFragment.newInstance("0"), "处理中");
        adapter.addFragment(IntroduceDataFragment.newInstance("1"), "未成交");
        adapter.addFragment(IntroduceDataFragment.newInstance("2"), "已成交");
        introduceDataViewpager.setAdapter(adapter);
        introduceDataTablayout.setupWithViewPager(introduceDataViewpager);
        // With three pages and a limit of 2, every page stays within range of any current page, so
        // none of the fragments is torn down when the user switches tabs.
        introduceDataViewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initLisener() {
        goToIntroduceClient.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_introduce_client:
                // Opens a new introduction form on top of this screen.
                Intent intent = new Intent(this, IntroduceClientActivity.class);
                startActivity(intent);
                break;
        }
    }
}
