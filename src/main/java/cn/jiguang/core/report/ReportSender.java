/*
 * Serialises reports to a JSON array, posts it to the configured URL and turns the outcome into
 * one int code. send wraps a single report and posts it on a new thread with no callback, so its
 * outcome is dropped apart from the warnings post logs. sendBatch posts on the caller's thread and
 * hands the code to the callback. The code is 0 for any 2xx status, the raw HTTP status otherwise,
 * or one of the negative error constants.
 */
package cn.jiguang.core.report;

import android.content.Context;

import cn.jiguang.log.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts report JSON to the push service's report server.
 */
public final class ReportSender {
    private static final String TAG = "ReportSender";
    /**
     * The report server's address, a setting (system property jiguang.report.url); nothing is sent
     * while it is empty.
     */
    public static String reportUrl = System.getProperty("jiguang.report.url", "");
    /**
     * Negative, so they stay apart from the 1xx to 5xx HTTP statuses that post also returns.
     */
    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_NETWORK = -2;

    private ReportSender() {
    }

    /**
     * Sends one report on a background thread.
     */
    public static void send(final Context context, JSONObject report) {
        final JSONArray batch = new JSONArray().put(report);
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendBatch(context, batch, null);
            }
        }).start();
    }

    /**
     * Sends the reports on the calling thread and tells the callback how it went.
     */
    public static void sendBatch(Context context, JSONArray reports, ReportCallback callback) {
        // All reports go out in one request whose body is the array's JSON text.
        int code = post(reports.toString());
        if (callback != null) {
            callback.onReportResult(code);
        }
    }

    private static int post(String body) {
        // Read once into a local, so a change to the public field during the call does not affect
        // this request; null or empty means nothing is sent.
        String url = reportUrl;
        if (url == null || url.length() == 0) {
            Logger.warn(TAG, "no report server set");
            return ERROR_NO_SERVER;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for waiting on data, so a stalled server can't
            // hold the thread much longer than that.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(body.getBytes("UTF-8"));
            os.close();
            int status = conn.getResponseCode();
            // Any 2xx maps to 0, so 200 or 204 both give 0, while 404 is returned as 404.
            return status / 100 == 2 ? 0 : status;
        } catch (IOException e) {
            // Any I/O failure, including a timeout or a malformed URL, becomes ERROR_NETWORK.
            Logger.warn(TAG, "report failed: " + e.getMessage());
            return ERROR_NETWORK;
        } finally {
            // Runs on success, on an error status and on an exception alike, releasing the
            // connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
