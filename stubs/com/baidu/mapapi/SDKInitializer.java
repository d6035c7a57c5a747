// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer. The map engine is not rebuilt
// here, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Empty here, while the SDK must be initialized before any MapView is built.
     */
    public static void initialize(Context context) {
    }
}
