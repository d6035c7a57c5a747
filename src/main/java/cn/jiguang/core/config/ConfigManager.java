/*
 * Passes on the report switch kept in SdkConfig, which starts enabled.
 */
package cn.jiguang.core.config;

import cn.jiguang.core.storage.SdkConfig;

public final class ConfigManager {

    private ConfigManager() {
    }

    public static boolean isReportEnabled() {
        return SdkConfig.isReportEnabled();
    }
}
