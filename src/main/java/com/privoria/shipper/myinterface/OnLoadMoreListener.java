/*
 * Single no-argument callback, so the implementer keeps any paging state itself.
 */
package com.privoria.shipper.myinterface;

/**
 * 实现上拉加载更多接口
 */

public interface OnLoadMoreListener {
    void loadMore();
}
