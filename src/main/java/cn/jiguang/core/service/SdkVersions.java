/*
 * Maps SDK names to version strings in a static map that the first getInstance call fills with
 * JCORE and JPUSH, both set to CORE_VERSION.
 */
package cn.jiguang.core.service;

import cn.jiguang.api.SdkType;

import java.util.HashMap;
import java.util.Map;

/**
 * The versions of the SDKs that registered on this core.
 */
public final class SdkVersions {
    public static final String CORE_VERSION = "1.0.0";
    private static SdkVersions instance;
    private static final Map<String, String> versions = new HashMap<>();

    private SdkVersions() {
        versions.put("JCORE", CORE_VERSION);
        versions.put(SdkType.JPUSH.name(), CORE_VERSION);
    }

    public static synchronized SdkVersions getInstance() {
        if (instance == null) {
            instance = new SdkVersions();
        }
        return instance;
    }

    public static String getVersion(String sdk, String fallback) {
        synchronized (SdkVersions.class) {
            // Takes the same class lock as getInstance, so the map is filled before it is read;
            // JSHARE, for example, is not in the map and gets the fallback.
            getInstance();
            String v = versions.get(sdk);
            return v == null ? fallback : v;
        }
    }
}
