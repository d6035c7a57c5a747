// Stand-in for the Umeng share SDK's com.umeng.socialize.PlatformConfig. The share service is not
// rebuilt here, so the platform keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
