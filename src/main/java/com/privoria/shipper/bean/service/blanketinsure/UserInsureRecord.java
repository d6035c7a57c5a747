/*
 * Logs one change to a policy's sum insured and premium as a plain bean. It holds the before and
 * after value of each, the extra premium, the owning company, a status code, and creation and
 * payment times. Setters store values as given, and no method derives one amount from another.
 */
package com.privoria.shipper.bean.service.blanketinsure;

/**
 * @Description 保单操作记录
 */
public class UserInsureRecord {

    /**
     * gmtCreate and gmtPaid are primitive long and read 0 until set, so a record whose payment
     * time was never set shows gmtPaid as 0; the other fields start as null.
     */
    private Long id;
    //保单id
    private Long userInsureInfoId;
    //原保额
    private Double oldMoney;
    //现保额
    private Double currentMoney;
    //原保费
    private Double oldFee;
    //现保费
    private Double currentFee;
    //增加保费
    private Double addFee;
    //运输公司id
    private String userId;
    //企业名称
    private String company;
    //创建时间
    private long gmtCreate;
    //记录状态
    private Integer status;
    //支付时间
    private long gmtPaid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserInsureInfoId() {
        return userInsureInfoId;
    }

    /**
     * A Long, the same type as the policy bean's id, and nothing here ties it to an existing
     * policy.
     */
    public void setUserInsureInfoId(Long userInsureInfoId) {
        this.userInsureInfoId = userInsureInfoId;
    }

    public Double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(Double oldMoney) {
        this.oldMoney = oldMoney;
    }

    public Double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(Double currentMoney) {
        this.currentMoney = currentMoney;
    }

    public Double getOldFee() {
        return oldFee;
    }

    public void setOldFee(Double oldFee) {
        this.oldFee = oldFee;
    }

    public Double getCurrentFee() {
        return currentFee;
    }

    public void setCurrentFee(Double currentFee) {
        this.currentFee = currentFee;
    }

    public Double getAddFee() {
        return addFee;
    }

    /**
     * Not computed from oldFee and currentFee. For oldFee 1000.0 and currentFee 1500.0 the
     * difference is 500.0, but addFee holds only what the caller set, so the caller must keep the
     * three in step.
     */
    public void setAddFee(Double addFee) {
        this.addFee = addFee;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public long getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(long gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    /**
     * Prints userId and company in single quotes and every numeric field bare, so a missing amount
     * shows as null.
     */
    @Override
    public String toString() {
        return "UserInsureRecord{" +
                "id=" + id +
                ", userInsureInfoId=" + userInsureInfoId +
                ", oldMoney=" + oldMoney +
                ", currentMoney=" + currentMoney +
                ", oldFee=" + oldFee +
                ", currentFee=" + currentFee +
                ", addFee=" + addFee +
                ", userId='" + userId + '\'' +
                ", company='" + company + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", status=" + status +
                ", gmtPaid=" + gmtPaid +
                '}';
    }
}
