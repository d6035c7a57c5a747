package cn.jiguang.core;

import android.content.Context;

/**
 * The application context, set when the core starts.
 */
public final class CoreGlobal {
    /**
     * Null until set; readers must check before use.
     */
    public static Context appContext;

    private CoreGlobal() {
    }
}
