package cn.jiguang.wifi.model;

import android.net.wifi.ScanResult;

import cn.jiguang.log.LogUtil;
import cn.jiguang.util.StringHelper;

import org.json.JSONObject;

public final class ApInfo implements Comparable {

    private static final String[] strings;

    // Decodes the obfuscated string table
    static {
        String str = "";
        int state = -1;
        int index = 0;
        String[] decoded = new String[9];
        outer:
        for (; ; ) {

            char[] chars = str.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decode = length <= 1;
            while (true) {
                if (decode && length != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        chars[pos] = (char) (c ^ (next % 5 != 0 ? next % 5 != 1 ? next % 5 != 2 ? next % 5 != 3 ? 109 : 38 : 107 : 20 : 55));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    decode = false;
                    continue;
                }
                if (length <= pos) {
                    str = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = str;
                            state = 1;
                            index = 2;
                            str = "";
                            break;
                        case 1:
                            decoded[index] = str;
                            state = 2;
                            str = "";
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = str;
                            index = 4;
                            state = 3;
                            str = "";
                            break;
                        case 3:
                            decoded[index] = str;
                            str = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = str;
                            str = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = str;
                            str = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = str;
                            index = 8;
                            state = 7;
                            str = "";
                            break;
                        case 7:
                            decoded[index] = str;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = str;
                            str = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decode = true;
            }

        }
    }

    public final String bssid;

    public final int rssi;

    public final String ssid;
    final WifiScanner owner;

    public ApInfo(final WifiScanner wifiScanner, final String bssid, final int rssi, final String ssid) {
        owner = wifiScanner;
        this.bssid = bssid;
        this.rssi = rssi;
        this.ssid = StringHelper.normalize(ssid);
    }

    public ApInfo(final WifiScanner wifiScanner, final ScanResult scanResult) {
        owner = wifiScanner;
        bssid = scanResult.BSSID;
        rssi = scanResult.level;
        ssid = StringHelper.normalize(scanResult.SSID);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;
        if (o == this) {
            return result;
        }
        if (o instanceof ApInfo) {
            final ApInfo apInfo = (ApInfo) o;
            if (apInfo.rssi != rssi || !apInfo.bssid.equals(bssid)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return rssi ^ bssid.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb =
                new StringBuilder(strings[7]).append(bssid).append('\'');
        sb.append(strings[6]).append(rssi).append(strings[8]).append(ssid).append('\'').append('}');
        return sb.toString();
    }

    @Override
    public final int compareTo(final Object o) {
        return ((ApInfo) o).rssi - rssi;
    }

    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(strings[1], bssid);
            jsonObject.put(strings[4], rssi);
            jsonObject.put(strings[0], ssid);
            jsonObject.put(strings[2], 0);
        } catch (Exception ex) {
            LogUtil.info(strings[5], strings[3], ex);
        }
        return jsonObject;
    }
}
