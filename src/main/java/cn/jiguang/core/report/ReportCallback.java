package cn.jiguang.core.report;

/**
 * Codes are 0, ReportSender's negative error constants, or a non-2xx HTTP status.
 */
public interface ReportCallback {
    /**
     * @param code 0 when the report server took the report, otherwise the failure
     */
    void onReportResult(int code);
}
