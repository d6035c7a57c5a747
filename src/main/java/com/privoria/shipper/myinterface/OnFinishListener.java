/*
 * Carries no data; the caller only signals that closing happened.
 */
package com.privoria.shipper.myinterface;

/**
 * 设置ＳｗｉｐｅＬａｙｏｕｔ的关闭监听
 */

public interface OnFinishListener {
    void onFinish();
}
