/*
 * Single-method callback that passes only the group position, with no child index.
 */
package com.privoria.shipper.myinterface;

/**
 * 设置子条目右侧按钮点击事件
 */

public interface OnChildClickListener {
    void onChildClick(int groupPosition);
}
