/*
 * A Serializable holder for one record that groups invoice data under a batchNumber, with express
 * fields and a tax total. It consists of private fields, a matching getter and setter for each,
 * and a toString listing every field. Setters store values as given with no checks, so invoiceIds,
 * status and the expr fields may be null or empty and batchTaxTotal may be any double.
 * OpenBillList holds one of these in its invoiceSub field. Unset fields read 0 or null.
 */
package com.privoria.shipper.bean.service.openbill;

import java.io.Serializable;

public class InvoiceSubBean implements Serializable{
    private int id;
    private String userId;
    private String userMemType;
    private String userMemName;
    private String batchNumber;
    /**
     * Held as one String rather than a list; this class never splits or validates it, so any
     * parsing is left to the code that reads it.
     */
    private String invoiceIds;
    private String exprAddr;
    private String exprRec;
    private String exprPhone;
    /**
     * Stored as given; nothing here sums it from the invoices named in invoiceIds or checks it
     * against them.
     */
    private double batchTaxTotal;
    /**
     * A String status, unlike the int status of InitInsureForm; this class defines no set of
     * allowed values.
     */
    private String status;
    /**
     * gmtCreate and gmtModify are plain longs that default to 0; neither setter updates the other
     * or checks their order.
     */
    private long gmtCreate;
    private long gmtModify;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMemType() {
        return userMemType;
    }

    public void setUserMemType(String userMemType) {
        this.userMemType = userMemType;
    }

    public String getUserMemName() {
        return userMemName;
    }

    public void setUserMemName(String userMemName) {
        this.userMemName = userMemName;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(String invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public double getBatchTaxTotal() {
        return batchTaxTotal;
    }

    public void setBatchTaxTotal(double batchTaxTotal) {
        this.batchTaxTotal = batchTaxTotal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getExprAddr() {
        return exprAddr;
    }

    public void setExprAddr(String exprAddr) {
        this.exprAddr = exprAddr;
    }

    public String getExprRec() {
        return exprRec;
    }

    public void setExprRec(String exprRec) {
        this.exprRec = exprRec;
    }

    public String getExprPhone() {
        return exprPhone;
    }

    public void setExprPhone(String exprPhone) {
        this.exprPhone = exprPhone;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, so the expr fields print before batchTaxTotal even
        // though their accessors sit near the end of the class.
        return "InvoiceSubBean{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", userMemType='" + userMemType + '\'' +
                ", userMemName='" + userMemName + '\'' +
                ", batchNumber='" + batchNumber + '\'' +
                ", invoiceIds='" + invoiceIds + '\'' +
                ", exprAddr='" + exprAddr + '\'' +
                ", exprRec='" + exprRec + '\'' +
                ", exprPhone='" + exprPhone + '\'' +
                ", batchTaxTotal=" + batchTaxTotal +
                ", status='" + status + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModify=" + gmtModify +
                '}';
    }
}
