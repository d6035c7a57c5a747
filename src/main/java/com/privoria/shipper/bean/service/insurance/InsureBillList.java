/*
 * Read-only insurance invoice record. It holds the id, creation time, invoice name, insurer code,
 * aptMonth, state code and the invoice contact's name, phone and address.
 */
package com.privoria.shipper.bean.service.insurance;

/**
 * An insurance invoice. insurerCode is "1" to "4" and status a code of the invoice state list.
 */
public class InsureBillList {
    /**
     * Boxed Long, so a missing id reads as null. gmtCreate below is a primitive and reads as 0
     * instead.
     */
    private Long id;
    private long gmtCreate;
    private String invoiceName;
    private String insurerCode;
    /**
     * aptMonth, insurerCode and status are Strings, so comparisons against them need string values
     * such as "1", not ints.
     */
    private String aptMonth;
    private String status;
    private String invoiceMan;
    private String invoicePhone;
    private String invoiceAddress;

    public Long getId() {
        return id;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInsurerCode() {
        return insurerCode;
    }

    public String getAptMonth() {
        return aptMonth;
    }

    public String getStatus() {
        return status;
    }

    public String getInvoiceMan() {
        return invoiceMan;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }
}
