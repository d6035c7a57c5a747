/*
 * Read-only text detail of a deregistration order: user name, registered address, contact person
 * and phone, and free content. A field the reply leaves out reads as null.
 */
package com.privoria.shipper.bean.prod;

/**
 * Company deregistration service detail of an order.
 */
public class ProdDetialLogout {
    private String userName;
    private String redAddress;
    private String linkMan;
    private String linkPhone;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getRedAddress() {
        return redAddress;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getContent() {
        return content;
    }
}
