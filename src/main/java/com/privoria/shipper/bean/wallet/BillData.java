/*
 * Mutable record of one wallet bill entry. It holds ids, a business code, an order number, a
 * creation time, two phase amounts and a transaction amount. It also holds the served and serving
 * parties by company name and user id, payment type and channel, fund purpose and type, and the
 * balance before plus the balance. Setters assign values without validation. Nothing in the class
 * keeps the figures consistent with one another, so balance is not computed from balanceBefore and
 * transactionCost. Unset numbers read 0 and unset text reads null.
 */
package com.privoria.shipper.bean.wallet;

public class BillData {
    private int id;
    private String comments;   //描述备注
    private String businessCode;   //业务类型码
    private String orderNumber;  //订单编号
    /**
     * A plain long with no conversion; 0 means it was never set.
     */
    private long gmtCreate;    //创建时间
    /**
     * The two phase amounts are separate doubles. The class does not compare them with
     * transactionCost or with each other.
     */
    private double balanceWayPhase1;  //第一阶段
    private double balanceWayPhase2;  //第二阶段
    private double transactionCost;  //交易额
    /**
     * Each party has a name field and a separate id field, hostCompany with hostUserId and
     * rendCompany with rendUserId. The class never links or checks a name against its id.
     */
    private String hostCompany;//被服务方
    private String rendCompany;//服务方
    /**
     * Held as a long while id is an int, so a related id of 3000000000 fits here but would
     * overflow id's range of up to 2147483647.
     */
    private long relatedId;   //关联id
    private String payType;   //支付类型
    private String payChannel;   //支付渠道
    private String application;   //流动货源，原材料，流通
    /**
     * Any string is accepted, including one that is not among the listed fund types.
     */
    private String fundType;   //贷款类型，偿还贷款，担保费用，服务费，流通费用
    /**
     * Both balances are doubles that can carry binary rounding. A balance of 12000000.0 prints as
     * 1.2E7 in toString.
     */
    private double balanceBefore;  //前端余额
    private double balance;  //余额
    private String fundValidTags;  //有效标示
    private String hostUserId;//被服务方id
    private String rendUserId;//服务方id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public double getBalanceWayPhase1() {
        return balanceWayPhase1;
    }

    public void setBalanceWayPhase1(double balanceWayPhase1) {
        this.balanceWayPhase1 = balanceWayPhase1;
    }

    public double getBalanceWayPhase2() {
        return balanceWayPhase2;
    }

    public void setBalanceWayPhase2(double balanceWayPhase2) {
        this.balanceWayPhase2 = balanceWayPhase2;
    }

    public double getTransactionCost() {
        return transactionCost;
    }

    public void setTransactionCost(double transactionCost) {
        this.transactionCost = transactionCost;
    }

    public String getHostCompany() {
        return hostCompany;
    }

    public void setHostCompany(String hostCompany) {
        this.hostCompany = hostCompany;
    }

    public String getRendCompany() {
        return rendCompany;
    }

    public void setRendCompany(String rendCompany) {
        this.rendCompany = rendCompany;
    }

    public long getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(long relatedId) {
        this.relatedId = relatedId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public double getBalanceBefore() {
        return balanceBefore;
    }

    public void setBalanceBefore(double balanceBefore) {
        this.balanceBefore = balanceBefore;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getFundValidTags() {
        return fundValidTags;
    }

    public void setFundValidTags(String fundValidTags) {
        this.fundValidTags = fundValidTags;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getRendUserId() {
        return rendUserId;
    }

    public void setRendUserId(String rendUserId) {
        this.rendUserId = rendUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Prints fields in declaration order, with text fields in single quotes and numbers bare. A
     * null text field shows as 'null'.
     */
    @Override
    public String toString() {
        return "BillTotal{" +
                "id=" + id +
                ", comments='" + comments + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", balanceWayPhase1=" + balanceWayPhase1 +
                ", balanceWayPhase2=" + balanceWayPhase2 +
                ", transactionCost=" + transactionCost +
                ", hostCompany='" + hostCompany + '\'' +
                ", rendCompany='" + rendCompany + '\'' +
                ", relatedId=" + relatedId +
                ", payType='" + payType + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", application='" + application + '\'' +
                ", fundType='" + fundType + '\'' +
                ", balanceBefore=" + balanceBefore +
                ", balance=" + balance +
                ", fundValidTags='" + fundValidTags + '\'' +
                ", hostUserId='" + hostUserId + '\'' +
                ", rendUserId='" + rendUserId + '\'' +
                '}';
    }
}
