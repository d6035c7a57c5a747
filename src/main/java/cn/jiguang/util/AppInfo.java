/*
 * Reads the JPUSH_APPKEY meta-data from the host app's manifest and returns an empty string when
 * the app has no meta-data, lacks the key or can't be resolved.
 */
package cn.jiguang.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app key the host app declares as meta-data in its manifest.
 */
public final class AppInfo {
    static final String APP_KEY = "JPUSH_APPKEY";

    private AppInfo() {
    }

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object key = info.metaData.get(APP_KEY);
                // toString turns a non-string value, such as a number the manifest stored as an
                // integer, into its text.
                return key == null ? "" : key.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through
        }
        return "";
    }
}
