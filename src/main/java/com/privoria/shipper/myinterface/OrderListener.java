/*
 * Single no-argument callback; any payment data must come from the implementer's own state.
 */
package com.privoria.shipper.myinterface;

/**
 初始化支付信息的接口
 */

public interface OrderListener {
    void initPay();
}
