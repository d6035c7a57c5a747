/*
 * Holds the core's settings as static fields shared by every caller: identity strings set through
 * setters, the user id, the report switch and the class load time.
 */
package cn.jiguang.core.storage;

/**
 * The core's settings and the identity facts that DeviceInfo fills in.
 */
public final class SdkConfig {
    private static String deviceId;
    private static String versionName;
    private static String sdkVersion;
    private static String oaid;
    private static long userId;
    /**
     * Volatile, so a change made on one thread is seen by the report threads; starts true.
     */
    private static volatile boolean reportEnabled = true;
    /**
     * Fixed when the class is first loaded, not when any setter runs.
     */
    private static final long timestamp = System.currentTimeMillis();

    private SdkConfig() {
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setVersionName(String name) {
        versionName = name;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static String getOaid() {
        return oaid;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static long getUserId() {
        return userId;
    }

    /**
     * When this run of the core started.
     */
    public static long getTimestamp() {
        return timestamp;
    }
}
