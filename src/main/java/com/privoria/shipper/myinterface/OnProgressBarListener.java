/*
 * Two no-argument calls let a caller toggle a progress bar without holding it.
 */
package com.privoria.shipper.myinterface;

/**
 * 控制进度条显示以及关闭
 */

public interface OnProgressBarListener {
    void startProgressBar();
    void stopProgressBar();
}
