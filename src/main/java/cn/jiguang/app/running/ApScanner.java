package cn.jiguang.app.running;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the last Wi-Fi scan results of the device.
 */
final class ApScanner {

    private ApScanner() {
    }

    /**
     * The access points of the last scan, without entries that have no BSSID; strongest first when
     * asked.
     */
    static ArrayList<ScanEntry> getScanList(Context context, boolean strongestFirst) {
        ArrayList<ScanEntry> list = new ArrayList<>();
        List<ScanResult> results = null;
        // A missing permission makes getScanResults throw SecurityException; the caller then gets
        // an empty list, never null.
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                results = wm.getScanResults();
            }
        } catch (SecurityException e) {
            // no permission: no scan list
        }
        if (results == null) {
            return list;
        }
        for (ScanResult r : results) {
            // Entries without a BSSID are dropped, so every ScanEntry returned carries one.
            if (r.BSSID != null && r.BSSID.length() > 0) {
                list.add(new ScanEntry(r.BSSID, r.SSID, r.level));
            }
        }
        if (strongestFirst) {
            Collections.sort(list, new Comparator<ScanEntry>() {
                @Override
                public int compare(ScanEntry a, ScanEntry b) {
                    // Levels are RSSI in dBm, so -40 sorts before -70; equal levels keep scan
                    // order because the sort is stable.
                    return b.level - a.level;
                }
            });
        }
        return list;
    }
}
