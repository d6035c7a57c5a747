/*
 * Passes each call straight to the android.util.Log method of the same level; the Throwable
 * overloads also log the throwable's stack trace.
 */
package cn.jiguang.log;

import android.util.Log;

/**
 * The Wi-Fi module's log, handed on to android.util.Log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }
}
