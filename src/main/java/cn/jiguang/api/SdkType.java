package cn.jiguang.api;

/**
 * The SDKs that run on this core.
 */
public enum SdkType {
    /**
     * The names double as map keys, as SdkVersions does with JPUSH.name().
     */
    JPUSH, JANALYTICS, JSHARE
}
