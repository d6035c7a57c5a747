/*
 * Shows short toasts. The shortToast overloads use the application context kept by
 * ShipperApplication and need none from the caller, while showShort uses the caller's context.
 */
package com.privoria.shipper.utils;

import android.content.Context;
import android.widget.Toast;

import com.privoria.shipper.ShipperApplication;

/**
 * Description :短时间的Toast提示
 */
public class ToastUtils {

    public static void shortToast(String msg) {
        Toast.makeText(ShipperApplication.mApplcationContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, which Toast resolves to text.
     */
    public static void shortToast(int resId) {
        Toast.makeText(ShipperApplication.mApplcationContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
