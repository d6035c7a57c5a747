/*
 * Catches uncaught exceptions on threads that have no handler of their own. Each crash is merged
 * into a JSON array kept in a private app file, and that file is then uploaded. On a crash,
 * uncaughtException reads the cached array and folds the new trace in through recordCrash, which
 * counts repeats of an identical trace. It then rewrites the file and starts a CrashUploadThread,
 * waiting up to two seconds before passing the exception to the earlier handler. Every sender must
 * win tryAcquireLock, which pairs an in-process lock with a file lock, and must call release
 * afterwards.
 */
package cn.jiguang.app.running;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.core.global.SdkState;
import cn.jiguang.core.report.ReportSender;
import cn.jiguang.log.Logger;
import cn.jiguang.util.DeviceUtils;
import cn.jiguang.util.StringUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Text used for JSON keys, log tags, log messages and file names, filled once by the static
     * block through decode.
     */
    private static final String[] strings;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    /**
     * Eagerly created single instance, so the static methods and the upload thread all share its
     * locks and context.
     */
    private static CrashHandler instance = new CrashHandler();
    /**
     * Keeps concurrent senders within this process off the cache; it is held together with
     * fileLock from a successful tryAcquireLock until release.
     */
    private Lock lock = new ReentrantLock();
    Context context;
    /**
     * Handler that was the default before install; it is captured only while null, so calling
     * install again does not replace it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Exclusive lock on the file named by strings[25], set by tryAcquireLock; it keeps senders in
     * other processes off the cache.
     */
    private FileLock fileLock;
    /**
     * When false, uncaughtException skips recording and uploading but still forwards the
     * exception.
     */
    public boolean enabled = true;

    private CrashHandler() {
    }

    // XOR-decodes an obfuscated string with a five-value rotating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // The key cycles every five characters, so index 7 takes key 36, the same as index 2.
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Returns oldCrashArray, or a new array when it is null, with this crash merged in. An entry
     * with the same printed trace gets its strings[15] count raised, its time refreshed and is
     * moved to the end, so [A, B, C] with B matching becomes [A, C, B']. Otherwise a new entry is
     * appended with count 1, the trace, the exception name, device info and the app version. A
     * JSON or package lookup failure stops the merge and returns the array as it stands.
     */
    private JSONArray recordCrash(Context context, JSONArray oldCrashArray, Throwable ex, String source) {
        String crashInfo;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The full printed stack trace is the identity used to recognise a repeated crash.
        ThrowableExtension.printStackTrace(ex, pw);
        crashInfo = sw.toString();

        if (oldCrashArray == null) {
            oldCrashArray = new JSONArray();
        }
        JSONArray array = oldCrashArray;

        String exceptionName = source + ex.toString();
        try {
            String[] exceptionItems = exceptionName.split("");

            // When there are several pieces, the last piece ending in strings[12] or strings[8]
            // becomes the stored name; otherwise the whole text is kept.
            if (exceptionItems.length > 1) {
                for (int i = exceptionItems.length - 1; i >= 0; i--) {
                    String exceptionString = exceptionItems[i];
                    if (exceptionString.endsWith(strings[12]) || exceptionString.endsWith(strings[8])) {
                        exceptionName = exceptionString;
                        break;
                    }
                }
            }
        } catch (@SuppressWarnings("unused") NullPointerException | PatternSyntaxException e2) {
            // expected
        }

        JSONObject crashObj = null;
        int index = 0;

        try {
            for (int i = 0; i < array.length(); i++) {
                crashObj = array.optJSONObject(i);
                if (crashObj == null) {
                    continue;
                }

                // An entry lacking the trace key throws JSONException here, which ends the whole
                // merge through the outer catch.
                if (crashInfo.equals(crashObj.getString(strings[13]))) {
                    int count = crashObj.getInt(strings[15]) + 1;
                    crashObj.put(strings[15], count);
                    crashObj.put(strings[10], SdkState.currentTime());
                    index = i;
                    break;
                } else {
                    // Reset, so that a non-null crashObj after the loop means a match was found at
                    // index.
                    crashObj = null;
                }
            }

            if (crashObj != null) {
                // Removing the match before the shared put below moves it to the end instead of
                // duplicating it.
                array = removeItem(array, index);
            } else {
                crashObj = new JSONObject();
                crashObj.put(strings[10], System.currentTimeMillis());
                crashObj.put(strings[13], crashInfo);
                crashObj.put(strings[7], exceptionName);
                crashObj.put(strings[15], 1);

                if (this.context != null || context != null) {
                    crashObj.put(strings[6], DeviceUtils.getDeviceInfo(context));
                }

                if (this.context != null) {
                    PackageInfo pi = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES);

                    if (pi != null) {
                        // Falls back to strings[14] when the package has no versionName.
                        String versionName = pi.versionName == null ? strings[14] : pi.versionName;
                        String versionCode = pi.versionCode + "";
                        crashObj.put(strings[9], versionName);
                        crashObj.put(strings[11], versionCode);
                    }
                }
            }
            array.put(crashObj);
        } catch (@SuppressWarnings("unused") JSONException | PackageManager.NameNotFoundException e) {
            // expected
        }

        return array;
    }

    @SuppressWarnings("static-method")
    private static JSONArray removeItem(JSONArray sourceArray, int position) {
        if (sourceArray == null) {
            return null;
        }
        JSONArray removed = new JSONArray();
        for (int i = 0; i < sourceArray.length(); i++) {
            if (i != position) {
                try {
                    removed.put(sourceArray.get(i));
                } catch (@SuppressWarnings("unused") JSONException e) {
                    // expected
                }
            }
        }

        return removed;
    }

    /**
     * Uploads the cached crashes on the caller's thread. It goes on only when rid is non-empty and
     * equals strings[2], context is given and SdkState.canReport allows it; the other cases
     * return, most of them after logging. The cache is deleted right after ReportSender.send, and
     * the locks are released whether or not a report existed.
     */
    public static void sendReport(Context context, String rid, String sudo_finger) {
        Logger.debug(strings[21], strings[20] + rid + strings[16] + sudo_finger);

        if (StringUtils.isEmpty(rid)) {
            Logger.debug(strings[21], strings[18]);
            return;
        }

        if (!rid.equals(strings[2])) {
            Logger.warn(strings[21], strings[17]);
            return;
        }

        CrashHandler crashHandler = CrashHandler.getInstance();

        if (context == null) {
            Logger.warn(strings[21], strings[22]);
            return;
        }

        if (!SdkState.canReport()) {
            return;
        }

        // Fails while the upload thread or another process holds the cache; nothing is sent and
        // the file stays for a later attempt.
        if (crashHandler.tryAcquireLock(context)) {
            JSONObject reportJson = buildReportJson(context);
            if (reportJson != null) {
                ReportSender.send(context, reportJson);
                deleteCacheFile(context);
            }

            crashHandler.release();
        } else {
            Logger.debug(strings[21], strings[19]);
        }
    }

    /**
     * Overwrites the cache file in private mode with the array's JSON text; write errors are
     * ignored.
     */
    private static void writeCacheFile(Context context, JSONArray crashArray) {
        String crashesStr = crashArray.toString();
        if (crashesStr != null && crashesStr.length() > 0 && context != null) {
            FileOutputStream os;
            try {
                os = context.openFileOutput(strings[23], Context.MODE_PRIVATE);
                os.write(crashesStr.getBytes());
                os.flush();
                os.close();
            } catch (@SuppressWarnings("unused") IOException e) {
                // expected
            }
        }
    }

    /**
     * Call this only after a successful tryAcquireLock, since ReentrantLock.unlock throws
     * IllegalMonitorStateException for a thread that does not hold it.
     */
    final void release() {
        if (this.fileLock != null) {
            try {
                this.fileLock.release();
            } catch (@SuppressWarnings("unused") IOException e) {
                // expected
            }
        }
        this.lock.unlock();
    }

    /**
     * Deleting the file drops every cached crash, so the next crash starts a fresh array.
     */
    public static void deleteCacheFile(Context context) {
        if (context == null) {
            Logger.warn(strings[21], strings[26]);
            return;
        }
        File crashesFile = new File(context.getFilesDir(), strings[23]);
        if (crashesFile.exists()) {
            crashesFile.delete();
        }
    }

    /**
     * Wraps the cached array with the sender id, the fixed strings[2] value under strings[1] and
     * device info. ExtraInfo data is added under strings[0] only when that map is non-empty.
     * Returns null when there is no usable cache; a failure while filling keeps the fields added
     * so far.
     */
    public static JSONObject buildReportJson(Context context) {
        JSONArray crashArray = readCacheFile(context);
        if (crashArray != null) {
            JSONObject reportJson = new JSONObject();
            try {
                reportJson.put(strings[4], crashArray);
                reportJson.put(strings[3], SdkState.getSenderId());
                reportJson.put(strings[1], strings[2]);
                reportJson.put(strings[5], DeviceUtils.getDeviceInfo(context));

                Map<String, String> stringStringMap = ExtraInfo.collect(context);
                JSONObject exArray = new JSONObject(stringStringMap);
                if (exArray.length() > 0) {
                    reportJson.put(strings[0], exArray);
                }

            } catch (@SuppressWarnings("unused") Exception e) {
                // expected
            }
            return reportJson;
        } else {
            return null;
        }
    }

    /**
     * Reads the whole file in 1024-byte chunks and parses it as one JSON array. Returns null when
     * the file is missing, empty or fails to parse.
     */
    private static JSONArray readCacheFile(Context context) {
        File crashesFile = new File(context.getFilesDir(), strings[23]);
        if (!crashesFile.exists()) {
            return null;
        }

        FileInputStream iStream = null;
        JSONArray crashArray = null;

        try {
            iStream = context.openFileInput(strings[23]);
            byte[] bytes = new byte[1024];

            StringBuffer sBuffer = new StringBuffer();
            int readLen;

            while ((readLen = iStream.read(bytes)) != -1) {
                sBuffer.append(new String(bytes, 0, readLen));
            }

            if (sBuffer.toString().length() > 0) {
                crashArray = new JSONArray(sBuffer.toString());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        return crashArray;
    }

    /**
     * Never blocks. It takes the in-process lock, then tries the file lock; on failure it gives
     * the in-process lock back, so the caller ends up holding both locks or neither.
     */
    final boolean tryAcquireLock(Context context) {
        if (context == null) {
            Logger.warn(strings[21], strings[24]);
            return false;
        }

        if (this.lock.tryLock()) {
            try {
                FileOutputStream outputStream = context.openFileOutput(strings[25], 0);
                FileChannel channel = outputStream.getChannel();
                this.fileLock = channel.tryLock();
                if (this.fileLock != null) {
                    return true;
                }
            } catch (@SuppressWarnings("unused") IOException e) {
                // expected
            }
            this.lock.unlock();
        }

        return false;
    }

    /**
     * Sets this instance as the process-wide default handler while remembering the first earlier
     * default, so crashes are still passed on.
     */
    public final void install(Context context) {
        this.context = context;

        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The context is refreshed as well, so later cache and upload calls use the latest one.
     */
    public final void enable(Context context) {
        this.context = context;
        this.enabled = true;
    }

    public final void disable(Context context) {
        this.context = context;
        this.enabled = false;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable ex) {
        if (this.enabled) {
            Logger.debug(strings[21], strings[28]);
            JSONArray old = readCacheFile(this.context);
            JSONArray newArray = recordCrash(this.context, old, ex, "");
            // The file is replaced as a whole: the old entries were read and merged above, and the
            // result is written back.
            deleteCacheFile(this.context);
            writeCacheFile(this.context, newArray);
            // The upload runs on its own thread while this thread waits at most two seconds, which
            // bounds how long the crash is held before it is forwarded.
            CrashUploadThread thread = new CrashUploadThread(this);
            thread.start();
            try {
                thread.join(2000);
            } catch (@SuppressWarnings("unused") InterruptedException e) {
                // expected
            }
        } else {
            Logger.debug(strings[21], strings[27]);
        }

        // If no default existed at the first install and install ran again, defaultHandler is this
        // instance; the check stops it from calling itself.
        if (defaultHandler != this) {
            defaultHandler.uncaughtException(t, ex);
        }

        throw new RuntimeException(ex);
    }
}
