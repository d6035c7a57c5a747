/*
 * Makes the status bar translucent on API 19 and above; on older versions the call changes
 * nothing.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Description :状态栏
 */
public class StatusBarUtils {

    // 状态栏透明，页面内容延伸到状态栏下面
    public static void initStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
