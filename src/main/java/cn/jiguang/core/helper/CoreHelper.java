package cn.jiguang.core.helper;

import android.content.Context;

import cn.jiguang.core.report.ReportSender;

import java.io.Closeable;
import java.io.IOException;

import org.json.JSONArray;

public final class CoreHelper {

    private CoreHelper() {
    }

    /**
     * Null is ignored and close failures are swallowed, which suits finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do
        }
    }

    /**
     * Reports the entries on the calling thread (its callers run on their own threads).
     */
    public static void report(Context context, JSONArray entries) {
        // No callback is passed, so the result code is dropped.
        ReportSender.sendBatch(context, entries, null);
    }
}
