/*
 * Read-only service request. It carries the customer's name, linkman and phone, the request text,
 * its creation time and its list of steps.
 */
package com.privoria.shipper.bean.service.applyservice;

import java.util.List;

/**
 * A service request (matter) with its processing steps; status and type are codes looked up in the
 * server's enum maps.
 */
public class WfMatter {
    /**
     * id, status and type are boxed, so they read as null when absent. Unboxing one without a null
     * check throws NullPointerException.
     */
    private Long id;
    private Integer status;
    private Integer type;
    private String content;
    private String customerName;
    private String customerLinkman;
    private String customerPhone;
    private long gmtCreate;
    /**
     * Steps in the order the reply lists them. This is null, not empty, when the reply leaves them
     * out.
     */
    private List<WfMatterProcess> processList;

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerLinkman() {
        return customerLinkman;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public List<WfMatterProcess> getProcessList() {
        return processList;
    }
}
