/*
 * Holds the member-center summary: a nested rating summary, person and user details, a login name,
 * waybill money totals and counts, a deposit total, a balance and a count of unused orders. Money
 * values are doubles and counts are ints, so unset values read as 0 while the three nested objects
 * and the name stay null. Nothing is derived here; each figure comes only from its own setter.
 */
package com.privoria.shipper.bean.my;

public class VipCenterBean {

    /**
     * person : {...}
     * orderFinishMoney : 4868312
     * orderAllMoney : 5102644
     * depositTotal : 30000
     * orderUnfinishMoney : 234332
     * unusedRec : 21
     * orderAllCount : 40
     * balanceNum : 3504.95
     * user : {...}
     */
    /**
     *  评价
     */
    private EvaluateBean evaluate;

    /**
     *  货主信息
     */
    private PersonBean person;

    /**
     *  登陆用户名
     */
    private String accountName;

    /**
     *  已完成运单总额
     */
    private double orderFinishMoney;

    /**
     *  运单总额
     */
    private double orderAllMoney;

    /**
     *  保证金总额
     */
    private double depositTotal;

    /**
     *  未完成运单总额
     */
    private double orderUnfinishMoney;

    /**
     *  未使用接单
     */
    private int unusedRec;

    /**
     *  总运单数目
     */
    private int orderAllCount;

    private double balanceNum;

    /**
     *  用户信息
     */
    private UserBean user;

    /**
     * Numeric fields start at 0, and the nested objects and accountName start as null.
     */
    public VipCenterBean() {
    }

    /**
     * Returns the same EvaluateBean that was set, not a copy, so changes made through it show up
     * here.
     */
    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * The money fields are independent; in the sample, 4868312 finished plus 234332 unfinished
     * gives the 5102644 total, but the class does not keep that sum true.
     */
    public double getOrderFinishMoney() {
        return orderFinishMoney;
    }

    public void setOrderFinishMoney(double orderFinishMoney) {
        this.orderFinishMoney = orderFinishMoney;
    }

    public double getOrderAllMoney() {
        return orderAllMoney;
    }

    public void setOrderAllMoney(double orderAllMoney) {
        this.orderAllMoney = orderAllMoney;
    }

    public double getDepositTotal() {
        return depositTotal;
    }

    public void setDepositTotal(double depositTotal) {
        this.depositTotal = depositTotal;
    }

    public double getOrderUnfinishMoney() {
        return orderUnfinishMoney;
    }

    public void setOrderUnfinishMoney(double orderUnfinishMoney) {
        this.orderUnfinishMoney = orderUnfinishMoney;
    }

    public int getUnusedRec() {
        return unusedRec;
    }

    public void setUnusedRec(int unusedRec) {
        this.unusedRec = unusedRec;
    }

    /**
     * orderAllCount is a separate int and is not tied to the money totals or to unusedRec.
     */
    public int getOrderAllCount() {
        return orderAllCount;
    }

    public void setOrderAllCount(int orderAllCount) {
        this.orderAllCount = orderAllCount;
    }

    /**
     * Stored as a double, so fractional amounts such as 3504.95 are subject to binary
     * floating-point rounding.
     */
    public double getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(double balanceNum) {
        this.balanceNum = balanceNum;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // The nested evaluate, person and user print through their own toString, and only
        // accountName is quoted.
        return "VipCenterBean{" +
                "evaluate=" + evaluate +
                ", person=" + person +
                ", accountName='" + accountName + '\'' +
                ", orderFinishMoney=" + orderFinishMoney +
                ", orderAllMoney=" + orderAllMoney +
                ", depositTotal=" + depositTotal +
                ", orderUnfinishMoney=" + orderUnfinishMoney +
                ", unusedRec=" + unusedRec +
                ", orderAllCount=" + orderAllCount +
                ", balanceNum=" + balanceNum +
                ", user=" + user +
                '}';
    }
}
