/*
 * Reports a network change as one int code whose values the sender defines.
 */
package com.privoria.shipper.myinterface;

/**
 * 创建的ＢｒｏａｄｃａｓｔＲｅｃｅｉｖｅｒ监听回调接口
 */

public interface OnNetworkChangeListener {
    void onNetChange(int netMobile);
}
