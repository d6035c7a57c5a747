/*
 * Read-only record of who handled a step, with its text and creation time.
 */
package com.privoria.shipper.bean.service.applyservice;

/**
 * One processing step of a service request.
 */
public class WfMatterProcess {
    /**
     * Boxed, so a missing status reads as null rather than 0.
     */
    private Integer status;
    private String processUser;
    private String content;
    private long gmtCreate;

    public Integer getStatus() {
        return status;
    }

    public String getProcessUser() {
        return processUser;
    }

    public String getContent() {
        return content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}
