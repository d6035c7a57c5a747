/*
 * Reads the Wi-Fi MAC address and the SIM serial through the system services. Each reader turns a
 * missing service, a null value or a SecurityException into an empty string instead of failing.
 */
package cn.jiguang.core.service;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Reads hardware identifiers; each is empty when the device or a missing permission hides it.
 */
public final class DeviceIdentifiers {

    private DeviceIdentifiers() {
    }

    public static String readMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Each step may be null; the chain passes null along and ends in an empty string.
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String readSimSerial(Context context) {
        try {
            // Unlike the MAC reader, this uses the given context directly rather than the
            // application context.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String serial = tm == null ? null : tm.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }
}
