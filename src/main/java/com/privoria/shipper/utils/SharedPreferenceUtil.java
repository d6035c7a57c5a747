/*
 * Serializes any object with Gson and stores the JSON under the given key in the private shipper
 * preferences file. apply writes it to disk in the background.
 */
package com.privoria.shipper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Description :把对象以JSON保存到应用的"shipper"偏好文件
 */
public class SharedPreferenceUtil {
    private static final String SHARE_NAME = "shipper";

    public static void putBean(Context context, String key, Object bean) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, new Gson().toJson(bean)).apply();
    }
}
