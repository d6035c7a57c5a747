package cn.jiguang.core.service;

import android.content.Context;

import org.json.JSONObject;

/**
 * The service-side entry for reports; it hands them to the core's report sender.
 */
public final class ReportSender {

    private ReportSender() {
    }

    /**
     * Returns at once; the post runs on a new thread started by the core sender.
     */
    public static void send(Context context, JSONObject report) {
        cn.jiguang.core.report.ReportSender.send(context, report);
    }
}
