/*
 * Builds wifi_change entries that mark an access point as lost or new, each carrying the BSSID and
 * the current time in seconds.
 */
package cn.jiguang.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the report entries for access points that left or joined the scan list.
 */
public final class WifiJsonHelper {
    static final String TYPE = "wifi_change";

    private WifiJsonHelper() {
    }

    public static JSONObject buildLostEntry(String bssid) {
        return build(bssid, "lost");
    }

    public static JSONObject buildNewEntry(String bssid) {
        return build(bssid, "new");
    }

    private static JSONObject build(String bssid, String state) {
        // A null or blank BSSID gives null instead of an entry, and that includes one of only
        // spaces, because StringHelper.isEmpty trims.
        if (StringHelper.isEmpty(bssid)) {
            return null;
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("type", TYPE);
            entry.put("bssid", bssid);
            entry.put("state", state);
            // Whole seconds: 1234567 ms becomes 1234.
            entry.put("itime", System.currentTimeMillis() / 1000);
            return entry;
        } catch (JSONException e) {
            return null;
        }
    }
}
