/*
 * Gives the wall-clock time and, through SdkConfig, the report switch and the user id, which
 * defaults to 0.
 */
package cn.jiguang.core.global;

import cn.jiguang.core.storage.SdkConfig;

public final class SdkState {

    private SdkState() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static boolean canReport() {
        return SdkConfig.isReportEnabled();
    }

    public static long getSenderId() {
        return SdkConfig.getUserId();
    }
}
