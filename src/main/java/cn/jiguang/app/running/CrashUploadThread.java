/*
 * Performs one upload of the cached crash report on its own thread; CrashHandler.uncaughtException
 * starts it. It takes the handler's lock pair, sends the report as a single-element batch through
 * ReportSender.sendBatch and then releases the locks. The cache file is removed only when
 * onReportResult receives code 0.
 */
package cn.jiguang.app.running;

import cn.jiguang.core.report.ReportCallback;
import cn.jiguang.core.report.ReportSender;
import cn.jiguang.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class CrashUploadThread extends Thread implements ReportCallback {
    private static final String[] strings;

    static {
        String[] encoded = {
                "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    /**
     * Source of the context and of the lock pair this thread shares with sendReport.
     */
    final CrashHandler crashHandler;

    CrashUploadThread(CrashHandler handler) {
        this.crashHandler = handler;
    }

    // XOR-decodes an obfuscated string with a five-value rotating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // Same scheme as CrashHandler.decode, with its own five key values.
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    @Override
    public final void onReportResult(int code) {
        Logger.warn(strings[1], strings[0] + code);

        if (code == 0) {
            CrashHandler.deleteCacheFile(this.crashHandler.context);
        }
    }

    @Override
    public final void run() {
        if (this.crashHandler.context == null) {
            Logger.warn(strings[1], strings[3]);
            return;
        }

        if (this.crashHandler.tryAcquireLock(this.crashHandler.context)) {
            JSONObject reportJson = CrashHandler.buildReportJson(this.crashHandler.context);
            if (reportJson != null) {
                JSONArray jsonArray = new JSONArray().put(reportJson);
                ReportSender.sendBatch(this.crashHandler.context, jsonArray, this);
            }

            // Released even when there was no report to send, so a later sender can take the
            // cache.
            this.crashHandler.release();
        } else {
            Logger.debug(strings[1], strings[2]);
        }
    }
}
