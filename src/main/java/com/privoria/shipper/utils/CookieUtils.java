/*
 * Copies the saved login cookie string into the WebView cookie store for one URL.
 */
package com.privoria.shipper.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.privoria.shipper.ShipperApplication;

/**
 * Description :把登录的cookie同步给WebView
 */
public class CookieUtils {

    // 把保存的"shipperCookie"(形如 a=1; b=2)逐个写给url，页面请求时带上登录状态
    public static void synCookies(Context context, String url) {
        String cookie = ShipperApplication.mSharedPreferences.getString("shipperCookie", null);
        // With no saved cookie, the WebView store is left as it is.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setCookie takes one name=value pair per call, so the string is split on ";" and blank
        // parts are skipped. For example, "a=1; b=2;" sets "a=1" and "b=2".
        for (String item : cookie.split(";")) {
            if (!TextUtils.isEmpty(item.trim())) {
                cookieManager.setCookie(url, item.trim());
            }
        }
        // Asks the cookie store to write its cookies to persistent storage now.
        cookieManager.flush();
    }
}
