/*
 * Requests a scroll to an int position; the interface checks no range.
 */
package com.privoria.shipper.myinterface;

/**
 * 监听滚动到某个位置
 */

public interface OnScrollToListener {
    void scrollTo(int position);
}
