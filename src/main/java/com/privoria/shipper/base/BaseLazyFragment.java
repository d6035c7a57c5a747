/*
 * Two flags gate fetchData: both lifecycle callbacks go through prepareFetchData, which fires only
 * when the view exists, the hint is visible and no load has run since the last onDestroyView.
 */
package com.privoria.shipper.base;

import android.os.Bundle;

/**
 * Description :懒加载的Fragment：视图创建好并且对用户可见时(如ViewPager翻到这一页)才第一次调用fetchData，
 * 之后的刷新由子类自己调用fetchData。视图重建后会再加载一次。
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this can arrive before the view exists; isViewInitiated then holds the
        // fetch back until onActivityCreated.
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets the next view creation load again.
        isViewInitiated = false;
        isDataInitiated = false;
    }

    public abstract void fetchData();

    private void prepareFetchData() {
        if (isViewInitiated && getUserVisibleHint() && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }
}
