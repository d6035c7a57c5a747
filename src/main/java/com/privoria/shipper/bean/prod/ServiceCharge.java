/*
 * Holds one service contract record for a supplier organization: fee rate, contact, service start
 * and end, surrender flag, date and fee, status, salesman and principal names, remaining days and
 * accumulated credit. Every setter stores its argument as given and every getter returns it, with
 * no range or consistency checks between fields. toString prints every field, which is its only
 * behavior beyond storage.
 */
package com.privoria.shipper.bean.prod;

/**
 * Numbers mix boxed and primitive types: id, orgId, feeScale, surrender, surrenderFee, status,
 * sumCredit and expertLineFlag can be null, while the long dates and expDate default to 0.
 */
public class ServiceCharge {
    //ID
    private Long id;
    //供应商（物流）ID
    private Long orgId;
    //用户名
    private String userId;
    //供应商（物流）名称
    private String userName;
    //服务费率    （平台扣费比率：0-1）
    private Double feeScale;
    //联系人
    private String linkman;
    //联系方式
    private String linkmanPhone;
    //服务起始日期
    private long serviceStart;
    //服务终止日期
    private long serviceEnd;
    //退保标识    是否退保（0：否，1：是）
    private Integer surrender;
    //退保日期
    private long surrenderDate;
    //退保手续费
    private Double surrenderFee;
    //合同创建时间
    private long gmtCreate;
    //备注
    private String memo;
    //状态 0：关闭，1：开启
    private Integer status;
    //业务员ID
    private String salesmanUserId;
    //业务员名字
    private String salesmanName;
    //机构名称
    private String orgName;
    //负责人姓名
    private String principalName;
    //服务到期,剩余天数
    private long expDate;
    //累计额度
    private Double sumCredit;
    //专线标识
    private Integer expertLineFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Double getFeeScale() {
        return feeScale;
    }

    /**
     * The 0-1 range noted on feeScale is not enforced here; 0.05 would stand for a 5 percent
     * platform deduction, and 5 would be stored just the same.
     */
    public void setFeeScale(Double feeScale) {
        this.feeScale = feeScale;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public long getServiceStart() {
        return serviceStart;
    }

    /**
     * serviceStart and serviceEnd are independent longs; nothing keeps the start before the end,
     * and an unset one reads as 0.
     */
    public void setServiceStart(long serviceStart) {
        this.serviceStart = serviceStart;
    }

    public long getServiceEnd() {
        return serviceEnd;
    }

    public void setServiceEnd(long serviceEnd) {
        this.serviceEnd = serviceEnd;
    }

    public Integer getSurrender() {
        return surrender;
    }

    /**
     * Expected values are 0 (no) and 1 (yes) per the field note; other integers and null are
     * accepted, and surrenderDate and surrenderFee are neither set nor cleared alongside.
     */
    public void setSurrender(Integer surrender) {
        this.surrender = surrender;
    }

    public long getSurrenderDate() {
        return surrenderDate;
    }

    public void setSurrenderDate(long surrenderDate) {
        this.surrenderDate = surrenderDate;
    }

    public Double getSurrenderFee() {
        return surrenderFee;
    }

    public void setSurrenderFee(Double surrenderFee) {
        this.surrenderFee = surrenderFee;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * status follows the 0 closed, 1 open note; callers comparing it to an int must handle null,
     * since unboxing null throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    /**
     * expDate is stored, not computed from serviceEnd, so it reflects only whatever remaining-day
     * count was last set.
     */
    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public Double getSumCredit() {
        return sumCredit;
    }

    public void setSumCredit(Double sumCredit) {
        this.sumCredit = sumCredit;
    }

    public Integer getExpertLineFlag() {
        return expertLineFlag;
    }

    public void setExpertLineFlag(Integer expertLineFlag) {
        this.expertLineFlag = expertLineFlag;
    }

    /**
     * String fields are quoted but numbers are not, so a null String prints as memo='null' and a
     * null number as status=null, while unset long fields print 0.
     */
    @Override
    public String toString() {
        return "ServiceCharge{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", feeScale=" + feeScale +
                ", linkman='" + linkman + '\'' +
                ", linkmanPhone='" + linkmanPhone + '\'' +
                ", serviceStart=" + serviceStart +
                ", serviceEnd=" + serviceEnd +
                ", surrender=" + surrender +
                ", surrenderDate=" + surrenderDate +
                ", surrenderFee=" + surrenderFee +
                ", gmtCreate=" + gmtCreate +
                ", memo='" + memo + '\'' +
                ", status=" + status +
                ", salesmanUserId='" + salesmanUserId + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                ", orgName='" + orgName + '\'' +
                ", principalName='" + principalName + '\'' +
                ", expDate=" + expDate +
                ", sumCredit=" + sumCredit +
                ", expertLineFlag=" + expertLineFlag +
                '}';
    }
}
