package cn.jiguang.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import cn.jiguang.core.service.SdkVersions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device and version facts the SDK core puts into its reports.
 */
public final class DeviceUtils {
    /**
     * Leads the device info line that DeviceInfo builds.
     */
    public static String infoPrefix = "android";

    private DeviceUtils() {
    }

    public static JSONObject getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            if (context != null) {
                json.put("package", context.getPackageName());
                // A null version name removes the key, since JSONObject.put with a null value
                // deletes it.
                json.put("app_version", getVersionName(context));
            }
        } catch (JSONException e) {
            // a put with a non-null key does not fail
        }
        return json;
    }

    /**
     * The device's ANDROID_ID, or the fallback when it can't be read.
     */
    public static String getDeviceId(Context context, String fallback) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // StringUtils.isEmpty doesn't trim, so a blank but non-empty ID is returned as it is.
            if (!StringUtils.isEmpty(id)) {
                return id;
            }
        } catch (Exception e) {
            // falls back
        }
        return fallback;
    }

    public static String buildSdkTags(Context context, String versions) {
        // E.g. package "com.example.app" with versions "1.0.0" gives "com.example.app$$1.0.0".
        return context.getPackageName() + "$$" + versions;
    }

    public static String getDeviceName(Context context) {
        // Manufacturer and model joined by one space; the context is not used.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Null when the manifest sets no versionName, and also when the package isn't found.
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSdkVersion(Context context, String fallback) {
        // The fallback is used only when SDK_INT is not positive.
        return Build.VERSION.SDK_INT > 0 ? String.valueOf(Build.VERSION.SDK_INT) : fallback;
    }

    /**
     * The version of this SDK core.
     */
    public static String getCurrentVersion() {
        // The constructor maps JCORE to CORE_VERSION, so this yields CORE_VERSION.
        return SdkVersions.getVersion("JCORE", SdkVersions.CORE_VERSION);
    }
}
