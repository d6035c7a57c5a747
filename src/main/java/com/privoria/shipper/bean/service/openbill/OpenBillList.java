/*
 * A Serializable holder for one invoice row. It carries buyer details in the purchases fields,
 * along with tax figures, status and company fields, and timestamps. It may also hold an
 * InvoiceSubBean and a list of InvoiceDetailBean entries. Each field has a plain getter and
 * setter, and toString prints them all; nothing computes, checks or links the values.
 * OpenBillPageInfo keeps a list of these rows, which OpenBillData reaches through its pageInfo.
 * Unset numeric fields read 0 and unset references read null.
 */
package com.privoria.shipper.bean.service.openbill;

import java.io.Serializable;
import java.util.List;

public class OpenBillList implements Serializable{
    /**
     * Reads 0 until setId is called, so an unset id looks like a real id of 0.
     */
    private int id;
    private String userId;
    private String userMemType;
    private String userMemName;
    private String source;
    /**
     * The purchases fields (name, tax id, address, phone, bank, account) are independent Strings;
     * this class requires none of them, so a row may carry a name with no tax id.
     */
    private String purchasesName;
    private String purchasesTaxId;
    private String purchasesAddr;
    private String purchasesPhone;
    private String purchasesBank;
    private String purchasesAccount;
    /**
     * indusCateg, invoiceType and taxType are free Strings with no enum or allowed-value check.
     */
    private String indusCateg;
    private String invoiceType;
    private String taxType;
    /**
     * taxRate is stored as given and never applied. amountTotal, amountTaxTotal and taxAmountTotal
     * are each set separately, so a caller changing one must update the others to keep them
     * consistent. For example, setting taxRate to 0.13 leaves taxAmountTotal exactly as it was.
     */
    private double taxRate;
    private double amountTotal;
    private double amountTaxTotal;
    private double taxAmountTotal;
    /**
     * status here and operatorStatus below are Strings with no defined values, and setting one
     * never changes the other.
     */
    private String status;
    /**
     * gmtCreate, gmtModify and submitTime are plain longs defaulting to 0; the class never fills
     * any of them on its own.
     */
    private long gmtCreate;
    private long gmtModify;
    /**
     * InvoiceSubBean also has a batchNumber; this class neither copies it from invoiceSub nor
     * compares the two, so they can differ.
     */
    private String batchNumber;
    private String companyId;
    private String companyName;
    private String receiveType;
    private String operatorStatus;
    /**
     * skr, fhr and memo are Strings passed through unchanged, with no length or content check.
     */
    private String skr;
    private String fhr;
    private String memo;

    /**
     * May be null; the getter returns the same InvoiceSubBean object that was set, so changes made
     * through it show in this row.
     */
    private InvoiceSubBean invoiceSub;
    private long submitTime;
    /**
     * The setter keeps the caller's list reference, so a null list stays null and later changes to
     * that list are visible here.
     */
    private List<InvoiceDetailBean> invoiceDetailList;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPurchasesName() {
        return purchasesName;
    }

    public void setPurchasesName(String purchasesName) {
        this.purchasesName = purchasesName;
    }

    public String getIndusCateg() {
        return indusCateg;
    }

    public void setIndusCateg(String indusCateg) {
        this.indusCateg = indusCateg;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public double getAmountTaxTotal() {
        return amountTaxTotal;
    }

    public void setAmountTaxTotal(double amountTaxTotal) {
        this.amountTaxTotal = amountTaxTotal;
    }

    public double getTaxAmountTotal() {
        return taxAmountTotal;
    }

    public void setTaxAmountTotal(double taxAmountTotal) {
        this.taxAmountTotal = taxAmountTotal;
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

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(String operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public InvoiceSubBean getInvoiceSub() {
        return invoiceSub;
    }

    public void setInvoiceSub(InvoiceSubBean invoiceSub) {
        this.invoiceSub = invoiceSub;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public List<InvoiceDetailBean> getInvoiceDetailList() {
        return invoiceDetailList;
    }

    public void setInvoiceDetailList(List<InvoiceDetailBean> invoiceDetailList) {
        this.invoiceDetailList = invoiceDetailList;
    }

    public String getPurchasesTaxId() {
        return purchasesTaxId;
    }

    public void setPurchasesTaxId(String purchasesTaxId) {
        this.purchasesTaxId = purchasesTaxId;
    }

    public String getPurchasesAddr() {
        return purchasesAddr;
    }

    public void setPurchasesAddr(String purchasesAddr) {
        this.purchasesAddr = purchasesAddr;
    }

    public String getPurchasesPhone() {
        return purchasesPhone;
    }

    public void setPurchasesPhone(String purchasesPhone) {
        this.purchasesPhone = purchasesPhone;
    }

    public String getPurchasesBank() {
        return purchasesBank;
    }

    public void setPurchasesBank(String purchasesBank) {
        this.purchasesBank = purchasesBank;
    }

    public String getPurchasesAccount() {
        return purchasesAccount;
    }

    public void setPurchasesAccount(String purchasesAccount) {
        this.purchasesAccount = purchasesAccount;
    }

    public String getSkr() {
        return skr;
    }

    public void setSkr(String skr) {
        this.skr = skr;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, so purchasesTaxId through purchasesAccount follow
        // purchasesName even though their accessors sit near the end. A null String prints as
        // 'null' inside quotes, and invoiceSub and invoiceDetailList print through their own
        // toString.
        return "OpenBillList{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", userMemType='" + userMemType + '\'' +
                ", userMemName='" + userMemName + '\'' +
                ", source='" + source + '\'' +
                ", purchasesName='" + purchasesName + '\'' +
                ", purchasesTaxId='" + purchasesTaxId + '\'' +
                ", purchasesAddr='" + purchasesAddr + '\'' +
                ", purchasesPhone='" + purchasesPhone + '\'' +
                ", purchasesBank='" + purchasesBank + '\'' +
                ", purchasesAccount='" + purchasesAccount + '\'' +
                ", indusCateg='" + indusCateg + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", taxType='" + taxType + '\'' +
                ", taxRate=" + taxRate +
                ", amountTotal=" + amountTotal +
                ", amountTaxTotal=" + amountTaxTotal +
                ", taxAmountTotal=" + taxAmountTotal +
                ", status='" + status + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModify=" + gmtModify +
                ", batchNumber='" + batchNumber + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", receiveType='" + receiveType + '\'' +
                ", operatorStatus='" + operatorStatus + '\'' +
                ", skr='" + skr + '\'' +
                ", fhr='" + fhr + '\'' +
                ", memo='" + memo + '\'' +
                ", invoiceSub=" + invoiceSub +
                ", submitTime=" + submitTime +
                ", invoiceDetailList=" + invoiceDetailList +
                '}';
    }
}
