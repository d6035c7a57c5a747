/*
 * CookieHelper fires onSuccess after a re-login succeeds, and onFail on request or status failure.
 */
package com.privoria.shipper.myinterface;

/**
 * 监听登录是否成功
 */

public interface OnSuccessListener {
    void onSuccess();
    void onFail();
}
