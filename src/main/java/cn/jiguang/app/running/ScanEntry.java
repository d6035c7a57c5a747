/*
 * Holds one access point's BSSID, SSID and signal level; toString shows only the BSSID and the
 * level, joined by a slash.
 */
package cn.jiguang.app.running;

/**
 * One access point of a Wi-Fi scan.
 */
final class ScanEntry {
    final String bssid;
    final String ssid;
    final int level;

    ScanEntry(String bssid, String ssid, int level) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.level = level;
    }

    @Override
    public String toString() {
        return bssid + "/" + level;
    }
}
