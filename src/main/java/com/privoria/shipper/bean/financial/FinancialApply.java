/*
 * Holds one financial apply record as plain fields with setters and getters and no other
 * behaviour; it has no toString, so printing it shows only the class name and hash.
 */
package com.privoria.shipper.bean.financial;

public class FinancialApply {

    /**
     * id, fee, status and sysOrgId are boxed, so each can be null to mean unset; unboxing a null,
     * as in fee * 2, throws NullPointerException.
     */
    private Long id;
    private Double fee;
    private Integer status;
    private String procUser;
    private String procUserId;
    /**
     * procDate and gmtDate are primitive long and read 0 when never set, unlike the boxed fields
     * above.
     */
    private long procDate;
    private String memo;
    /**
     * Here sysOrgId is the Long and sysOrg the String, the reverse of FinancialInfo, where sysOrg
     * is the Long and the text sits in sysOrgName.
     */
    private Long sysOrgId;
    private String sysOrg;
    private String createUserId;
    private String createUser;
    private long gmtDate;

    public FinancialApply() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Double getFee() {
        return fee;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProcUser(String procUser) {
        this.procUser = procUser;
    }

    public String getProcUser() {
        return procUser;
    }

    public void setProcUserId(String procUserId) {
        this.procUserId = procUserId;
    }

    public String getProcUserId() {
        return procUserId;
    }

    public void setProcDate(long procDate) {
        this.procDate = procDate;
    }

    public long getProcDate() {
        return procDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setSysOrgId(Long sysOrgId) {
        this.sysOrgId = sysOrgId;
    }

    public Long getSysOrgId() {
        return sysOrgId;
    }

    public void setSysOrg(String sysOrg) {
        this.sysOrg = sysOrg;
    }

    public String getSysOrg() {
        return sysOrg;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setGmtDate(long gmtDate) {
        this.gmtDate = gmtDate;
    }

    public long getGmtDate() {
        return gmtDate;
    }

}
