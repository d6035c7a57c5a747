/*
 * Writes debug and error lines to logcat. String.valueOf turns a null message into the text
 * "null".
 */
package com.zenbevio.secure.ui;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger2 {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
