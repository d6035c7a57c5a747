/*
 * Records one invoice request for a transport company as a plain bean. It holds who asked and for
 * which company, request and issuing states as strings, billing month, amount, item and invoice
 * details, mailing details, and a link to the policy records it covers. Accessors store and return
 * fields unchanged with no parsing or checks, so formats such as the month text are whatever the
 * caller writes. Unlike the policy bean, this class does not implement Serializable.
 */
package com.privoria.shipper.bean.service.blanketinsure;

/**
 * @Description 开票记录
 */
public class UserInsureInvoice {

    /**
     * Only gmtCreate and gmtUpdate are primitive; they read as 0 until set, while every other
     * field starts as null.
     */
    private Long id;
    //运输公司id
    private String userId;
    //企业名称
    private String companyName;
    //保险业务员工号
    private String insurerCode;
    //申请状态
    private String application;
    //创建时间
    private long gmtCreate;
    //更新时间
    private long gmtUpdate;
    //开票状态
    private String status;
    //开票月份
    private String aptMonth;
    //邮寄信息
    private String invoiceName;
    //邮寄信息
    private String invoiceAddress;
    //邮寄信息
    private String invoiceMan;
    //邮寄信息
    private String invoicePhone;
    //邮寄信息备注
    private String memo;
    //开票金额
    private Double invoiceAmount;
    //开票项目
    private String moduleName;
    //开票项目备注
    private String moduleMemo;
    //开票信息
    private String invoiceInfo;
    //发票记录备注
    private String invoiceMemo;
    //保单开票记录
    private String businessId;
    //提交人ID
    private String createUserId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInsurerCode() {
        return insurerCode;
    }

    public void setInsurerCode(String insurerCode) {
        this.insurerCode = insurerCode;
    }

    public String getApplication() {
        return application;
    }

    /**
     * Application and status are both free-form Strings, unlike the Integer status codes of the
     * policy beans. Comparisons must therefore use equals, and any text is accepted.
     */
    public void setApplication(String application) {
        this.application = application;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAptMonth() {
        return aptMonth;
    }

    /**
     * Stored as text with no format enforced, so any sorting or comparing of months as strings
     * depends on callers using one consistent layout.
     */
    public void setAptMonth(String aptMonth) {
        this.aptMonth = aptMonth;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    /**
     * This field and the next three share the mailing role given in their declarations. Each is
     * set on its own, so a partly filled address is possible.
     */
    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceMan() {
        return invoiceMan;
    }

    public void setInvoiceMan(String invoiceMan) {
        this.invoiceMan = invoiceMan;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * A Double with no rounding applied. Summing amounts such as 0.1 and 0.2 gives
     * 0.30000000000000004 rather than 0.3 unless the caller rounds.
     */
    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleMemo() {
        return moduleMemo;
    }

    public void setModuleMemo(String moduleMemo) {
        this.moduleMemo = moduleMemo;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getInvoiceMemo() {
        return invoiceMemo;
    }

    public void setInvoiceMemo(String invoiceMemo) {
        this.invoiceMemo = invoiceMemo;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Held as a String, not a Long like the policy ids, so any identifier text the caller builds
     * is kept as given, with no splitting or checks.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * Stored independently of userId, the company the invoice belongs to, so the submitter and the
     * owning company can differ.
     */
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Every field except id, the two timestamps and invoiceAmount is quoted, and a null String
     * appears as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "UserInsureInvoice{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", insurerCode='" + insurerCode + '\'' +
                ", application='" + application + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtUpdate=" + gmtUpdate +
                ", status='" + status + '\'' +
                ", aptMonth='" + aptMonth + '\'' +
                ", invoiceName='" + invoiceName + '\'' +
                ", invoiceAddress='" + invoiceAddress + '\'' +
                ", invoiceMan='" + invoiceMan + '\'' +
                ", invoicePhone='" + invoicePhone + '\'' +
                ", memo='" + memo + '\'' +
                ", invoiceAmount=" + invoiceAmount +
                ", moduleName='" + moduleName + '\'' +
                ", moduleMemo='" + moduleMemo + '\'' +
                ", invoiceInfo='" + invoiceInfo + '\'' +
                ", invoiceMemo='" + invoiceMemo + '\'' +
                ", businessId='" + businessId + '\'' +
                ", createUserId='" + createUserId + '\'' +
                '}';
    }
}
