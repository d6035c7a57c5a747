/*
 * Both callbacks receive the item's View rather than its adapter position.
 */
package com.privoria.shipper.myinterface;

import android.view.View;

/**
 * 设置item点击以及长按事件的监听器
 */

public interface OnItemClickListener {
    void onItemClick(View itemView);
    void onItemLongClick(View itemView);
}
