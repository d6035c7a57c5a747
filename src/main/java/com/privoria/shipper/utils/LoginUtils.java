/*
 * Sends a request to open a screen through the saved login and certification flags, routing the
 * user to login or certification first when needed.
 */
package com.privoria.shipper.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;
import com.privoria.shipper.activity.certification.PersonCertificationActivity;
import com.privoria.shipper.activity.login.LoginActivity;

/**
 * Description :需要登录和认证的页面的跳转
 */
public class LoginUtils {

    /**
     * 未登录时去登录页；已登录但未认证时去认证页(公司会员去公司认证，其他去个人认证)；
     * 否则带着bundle打开目标页面
     */
    public static void goToActivity(Context context, Class<?> clazz, Bundle bundle) {
        // Missing flags default to needing login and not needing certification, so a fresh install
        // goes to the login screen.
        boolean isNeedLogin = ShipperApplication.mSharedPreferences.getBoolean("isNeedLogin", true);
        boolean isNeedCertify = ShipperApplication.mSharedPreferences.getBoolean("isNeedCertify", false);
        Intent intent;
        // The requested class and bundle are used only in the last branch; the login and
        // certification screens open without them.
        if (isNeedLogin) {
            intent = new Intent(context, LoginActivity.class);
        } else if (isNeedCertify) {
            // Any member type other than "company", including a missing one, goes to personal
            // certification.
            String type = ShipperApplication.mSharedPreferences.getString("memberType", null);
            if ("company".equals(type)) {
                intent = new Intent(context, CompanyCertificationActivity.class);
                intent.putExtra("isHidden", false);
                intent.putExtra("companyName", ShipperApplication.mSharedPreferences.getString("companyName", null));
            } else {
                intent = new Intent(context, PersonCertificationActivity.class);
                intent.putExtra("isNeedInit", false);
            }
        } else {
            intent = new Intent(context, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        context.startActivity(intent);
    }
}
