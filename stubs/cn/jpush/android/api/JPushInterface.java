// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api). The push service is not rebuilt:
// init starts the parts of the SDK core that this tree holds (the crash handler and the device info),
// there is no registration ID, and every alias request fails since no push server can be reached.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.app.running.CrashHandler;
import cn.jiguang.core.CoreGlobal;
import cn.jiguang.device.DeviceInfo;

public class JPushInterface {
    /**
     * The code setAlias answers with: no push service is reachable.
     */
    public static final int ERROR_NO_PUSH_SERVICE = -1;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        CoreGlobal.appContext = app;
        CrashHandler.getInstance().install(app);
        DeviceInfo.getInstance().init(app);
    }

    public static String getRegistrationID(Context context) {
        // Always empty here, while the SDK returns the ID the push server assigned once
        // registration has succeeded.
        return "";
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_NO_PUSH_SERVICE, alias, null);
            }
        });
    }
}
