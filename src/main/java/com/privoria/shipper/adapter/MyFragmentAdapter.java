package com.privoria.shipper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the tabbed screens: one page per addFragment call, in call order, each with the
 * title that TabLayout.setupWithViewPager shows on its tab.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The two lists grow only together in addFragment, so index i of each always describes the
     * same page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public MyFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages must all be added before the adapter is set on the ViewPager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page is first needed and keeps that fragment
        // afterwards. Pages added after the adapter is set are not picked up reliably.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
