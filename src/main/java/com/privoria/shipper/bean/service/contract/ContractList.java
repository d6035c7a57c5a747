/*
 * Carries one contract row as flat fields: identifiers, a status string, four long time values,
 * party and company names, an invoice limit and a free-text field. Every accessor reads or writes
 * its field directly. The class enforces no ranges or formats, and nothing keeps fields consistent
 * with each other; for example, contractBeginDate may be later than contractEndDate. toString is
 * the only method that reads all fields at once, and it dumps them on one line.
 */
package com.privoria.shipper.bean.service.contract;

public class ContractList {
    /**
     * This is a primitive, so an id that was never set reads as 0, the same as a real id of 0.
     */
    private int id;
    private String companyId;
    private String status;
    /**
     * The four long time fields hold whatever numbers are set, with no unit or conversion applied
     * here. Any that are left unset read as 0.
     */
    private long gmtCreate;
    private long gmtUpdate;
    private long contractBeginDate;
    private long contractEndDate;
    private String draweeName;
    private String draweePartyid;
    private String userMemberName;
    private String userId;
    private String userMemberType;
    private String companyName;
    /**
     * Unlike the other numbers this one is boxed, so null can mark a limit that was never given,
     * which is different from 0.0. Unboxing a null value into a double throws a
     * NullPointerException.
     */
    private Double limitInvoice;
    private String dealInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public long getContractBeginDate() {
        return contractBeginDate;
    }

    public void setContractBeginDate(long contractBeginDate) {
        this.contractBeginDate = contractBeginDate;
    }

    public long getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getDraweeName() {
        return draweeName;
    }

    public void setDraweeName(String draweeName) {
        this.draweeName = draweeName;
    }

    public String getDraweePartyid() {
        return draweePartyid;
    }

    public void setDraweePartyid(String draweePartyid) {
        this.draweePartyid = draweePartyid;
    }

    public String getUserMemberName() {
        return userMemberName;
    }

    public void setUserMemberName(String userMemberName) {
        this.userMemberName = userMemberName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMemberType() {
        return userMemberType;
    }

    public void setUserMemberType(String userMemberType) {
        this.userMemberType = userMemberType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Double getLimitInvoice() {
        return limitInvoice;
    }

    public void setLimitInvoice(Double limitInvoice) {
        this.limitInvoice = limitInvoice;
    }

    public String getDealInfo() {
        return dealInfo;
    }

    public void setDealInfo(String dealInfo) {
        this.dealInfo = dealInfo;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null string therefore
        // prints as 'null', exactly like the text "null": a null status gives ", status='null'".
        return "ContractList{" +
                "id=" + id +
                ", companyId='" + companyId + '\'' +
                ", status='" + status + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtUpdate=" + gmtUpdate +
                ", contractBeginDate=" + contractBeginDate +
                ", contractEndDate=" + contractEndDate +
                ", draweeName='" + draweeName + '\'' +
                ", draweePartyid='" + draweePartyid + '\'' +
                ", userMemberName='" + userMemberName + '\'' +
                ", userId='" + userId + '\'' +
                ", userMemberType='" + userMemberType + '\'' +
                ", companyName='" + companyName + '\'' +
                ", limitInvoice=" + limitInvoice +
                ", dealInfo='" + dealInfo + '\'' +
                '}';
    }
}
