/*
 * Writes a single long into the private preferences file named by PREFS, synchronously through
 * commit; with a null context nothing is written.
 */
package cn.jiguang.api;

import android.content.Context;

/**
 * The SDK core's own preferences file.
 */
public final class MultiSpHelper {
    static final String PREFS = "cn.jiguang.prefs";

    private MultiSpHelper() {
    }

    public static void commitLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }
}
