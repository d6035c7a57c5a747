/*
 * Collects the host app's package name and, when the package manager can resolve it, its version
 * code, both as strings for a crash report. A null context yields an empty map, and an
 * unresolvable package leaves version_code out, so only package is present.
 */
package cn.jiguang.app.running;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra facts about the host app that go with a crash report.
 */
final class ExtraInfo {

    private ExtraInfo() {
    }

    static Map<String, String> collect(Context context) {
        Map<String, String> info = new HashMap<>();
        if (context == null) {
            return info;
        }
        info.put("package", context.getPackageName());
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("version_code", String.valueOf(pi.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // left out
        }
        return info;
    }
}
