/*
 * Gathers device and network facts from platform system services. Each getter reads its value
 * fresh on every call, except the device id, which is worked out once and kept on the process-wide
 * singleton. The MAC, IMEI, IMSI and network getters catch SecurityException and return an empty
 * string or NETWORK_TYPE_UNKNOWN, so callers get a value instead of an exception. The singleton
 * holds the application context when there is one, so it does not keep an activity alive.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The device facts sent with every request. Values the app may not read (no permission) come
 * back empty.
 */
public class DeviceInfo {
    /**
     * Created on the first getInstance call. Later calls ignore their context argument and return
     * this same object.
     */
    private static DeviceInfo instance;

    private final Context context;

    private String deviceId;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext()
                : context;
    }

    /**
     * Synchronized so that two threads calling it first at the same moment still create only one
     * instance.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // A missing manager, missing connection info or missing address each turn into "".
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getImei() {
        try {
            TelephonyManager tm = telephony();
            return tm == null || tm.getDeviceId() == null ? "" : tm.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getImsi() {
        try {
            TelephonyManager tm = telephony();
            return tm == null || tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * "system" for an app installed with the system image, otherwise "user".
     */
    public String getAppType(Context ctx) {
        ApplicationInfo info = ctx.getApplicationInfo();
        // Tests the FLAG_SYSTEM bit of the app of the context passed in, not of the stored
        // context. A null info or a clear bit gives "user".
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? "system" : "user";
    }

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), or "" when offline or not allowed.
     */
    public String getNetWork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not yet connected counts as offline.
            return info == null || !info.isConnected() ? "" : info.getTypeName();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The mobile network's type (TelephonyManager.NETWORK_TYPE_*), or NETWORK_TYPE_UNKNOWN.
     */
    public int getNetType() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * A UUID made from the device's ANDROID_ID, or a random one for this process when there is
     * none. Never null.
     */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The name-based UUID is the same for the same ANDROID_ID, so the id stays stable
            // across runs. The random fallback is held only in this field, so it changes with each
            // new process.
            deviceId = androidId == null || androidId.length() == 0
                    ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")))
                            .toString();
        }
        return deviceId;
    }

    public String getAppName(Context ctx) {
        // Unlike the getters above, this reads the context passed in and catches no failure.
        CharSequence label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
        return label == null ? "" : label.toString();
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
