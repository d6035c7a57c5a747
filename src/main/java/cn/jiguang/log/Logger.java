package cn.jiguang.log;

import android.util.Log;

/**
 * The SDK core's log: every level goes to android.util.Log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Warnings that must show even in a release build.
     */
    public static void warnAlways(String tag, String msg) {
        // Log.println at WARN gives the same priority as warn, without a throwable argument.
        Log.println(Log.WARN, tag, msg);
    }
}
