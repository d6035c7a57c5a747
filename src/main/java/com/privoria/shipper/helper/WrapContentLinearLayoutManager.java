/*
 * Lays out a RecyclerView list like a plain LinearLayoutManager. If child layout throws an
 * IndexOutOfBoundsException because the adapter data no longer matches, that pass is dropped
 * instead of crashing the app.
 */
package com.privoria.shipper.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.logger.Logger;

/**
 * Description :列表数据在刷新和加载更多之间被替换时，RecyclerView布局会因数据不一致抛出
 * IndexOutOfBoundsException；这里捕获它，本次布局跳过，下一次刷新再按新数据布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged, at debug level, and nothing is rethrown, so the caller
            // sees the layout pass end normally.
            Logger.d("列表布局时数据不一致 %s", e.getMessage());
        }
    }
}
