/*
 * Holds one oil card application as a plain bean: who applied, card count, deposit, delivery
 * details, review status, creation stamp and applying side. Every field is written and read
 * directly with no checks. The numeric fields are primitives, so unset ones read 0 rather than
 * null.
 */
package com.privoria.shipper.bean.service.oilcard;

// 油卡申请
public class OilCardList {
    /**
     * An int id, so an unset id reads 0 and values above 2,147,483,647 cannot be held.
     */
    private int id;
    private String userId;
    private String companyName;    // 企业名
    /**
     * The card count as an int; zero and negative values are accepted, since no setter checks
     * them.
     */
    private int oilCardNumber;     // 油卡数量
    /**
     * The deposit as a double, so amounts are binary approximations. It is not derived from
     * oilCardNumber here, so 3 cards with a deposit of 0 are both stored exactly as given.
     */
    private double oilCardDeposit; // 油卡押金
    private String address;        // 收货地址
    private String exprRec;        // 收货人
    private String exprPhone;      // 联系方式
    /**
     * A review status code. Since 0 is the default, an unset status and a real status of 0 look
     * the same.
     */
    private int status;            // 审核状态
    private long gmtCreate;        // 创建时间
    private int applyType;         // 申请方
    /**
     * A second user id string beside userId; nothing here links or compares the two.
     */
    private String receUserId;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getOilCardNumber() {
        return oilCardNumber;
    }

    public void setOilCardNumber(int oilCardNumber) {
        this.oilCardNumber = oilCardNumber;
    }

    public double getOilCardDeposit() {
        return oilCardDeposit;
    }

    public void setOilCardDeposit(double oilCardDeposit) {
        this.oilCardDeposit = oilCardDeposit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getReceUserId() {
        return receUserId;
    }

    public void setReceUserId(String receUserId) {
        this.receUserId = receUserId;
    }

    @Override
    public String toString() {
        return "OilCardList{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", oilCardNumber=" + oilCardNumber +
                ", oilCardDeposit=" + oilCardDeposit +
                ", address='" + address + '\'' +
                ", exprRec='" + exprRec + '\'' +
                ", exprPhone='" + exprPhone + '\'' +
                ", status=" + status +
                ", gmtCreate=" + gmtCreate +
                ", applyType=" + applyType +
                ", receUserId='" + receUserId + '\'' +
                '}';
    }
}
