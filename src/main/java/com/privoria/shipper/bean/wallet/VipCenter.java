/*
 * Holds one snapshot of counts, money amounts and two nested beans, with a getter and setter for
 * each field and a toString that prints them all. No constructor is declared, so a new instance
 * starts with every int at 0, both doubles at 0.0 and every object field at null until its setter
 * runs. Setters store values as given, with no range checks, so negative counts pass through
 * unchanged. No field is derived from another, and the class keeps no state beyond its own fields.
 */
package com.privoria.shipper.bean.wallet;

import com.privoria.shipper.bean.my.EvaluateBean;
import com.privoria.shipper.bean.my.UserBean;

public class VipCenter {
    private int countRec;
    /**
     * Held by reference, as is user below: getEvaluate and getUser return the same instances, so
     * edits made through them show up in this object too.
     */
    private EvaluateBean evaluate;
    private int countPid;//抢单数
    private int countRcon;//待审核的成交数
    private int countSub;//拼车接单数
    private int countFf;//运单数
    /**
     * The three send counts are stored independently, and nothing here keeps totalsend equal to
     * usedsend plus unusedsend, so usedsend 3 and unusedsend 4 can sit beside totalsend 10.
     */
    private int usedsend;//已使用的货源数
    private int totalsend;//全部货源数
    /**
     * Like the send counts, unusedRec, usedRec and totalRec are each set on their own and are
     * never reconciled here.
     */
    private int unusedRec;//发车数
    private int countSc;//收藏货源数(可供采购的不统计)
    private int totalRec;//接单数(拼车,抢单)
    private String accountName;
    private int unusedsend;//未使用的货源数
    private int countBes;//报价数
    /**
     * Money values, here and in balanceNum, are doubles, so they carry binary floating-point
     * rounding; toString prints them in Java's default double format, for example 100 as 100.0 and
     * 12.5 as 12.5.
     */
    private double depositTotal;
    private int usedRec;//预约数
    private int countBee;//已使用的报价数
    private double balanceNum;
    private UserBean user;
    private int countREva;//负评
    private int countNum;
    private int countRloa;//待装货数

    public int getCountRec() {
        return countRec;
    }

    public void setCountRec(int countRec) {
        this.countRec = countRec;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public int getCountPid() {
        return countPid;
    }

    public void setCountPid(int countPid) {
        this.countPid = countPid;
    }

    public int getCountRcon() {
        return countRcon;
    }

    public void setCountRcon(int countRcon) {
        this.countRcon = countRcon;
    }

    public int getCountSub() {
        return countSub;
    }

    public void setCountSub(int countSub) {
        this.countSub = countSub;
    }

    public int getCountFf() {
        return countFf;
    }

    public void setCountFf(int countFf) {
        this.countFf = countFf;
    }

    public int getUsedsend() {
        return usedsend;
    }

    public void setUsedsend(int usedsend) {
        this.usedsend = usedsend;
    }

    public int getTotalsend() {
        return totalsend;
    }

    public void setTotalsend(int totalsend) {
        this.totalsend = totalsend;
    }

    public int getUnusedRec() {
        return unusedRec;
    }

    public void setUnusedRec(int unusedRec) {
        this.unusedRec = unusedRec;
    }

    public int getCountSc() {
        return countSc;
    }

    public void setCountSc(int countSc) {
        this.countSc = countSc;
    }

    public int getTotalRec() {
        return totalRec;
    }

    public void setTotalRec(int totalRec) {
        this.totalRec = totalRec;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getUnusedsend() {
        return unusedsend;
    }

    public void setUnusedsend(int unusedsend) {
        this.unusedsend = unusedsend;
    }

    public int getCountBes() {
        return countBes;
    }

    public void setCountBes(int countBes) {
        this.countBes = countBes;
    }

    public double getDepositTotal() {
        return depositTotal;
    }

    public void setDepositTotal(double depositTotal) {
        this.depositTotal = depositTotal;
    }

    public int getUsedRec() {
        return usedRec;
    }

    public void setUsedRec(int usedRec) {
        this.usedRec = usedRec;
    }

    public int getCountBee() {
        return countBee;
    }

    public void setCountBee(int countBee) {
        this.countBee = countBee;
    }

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

    public int getCountREva() {
        return countREva;
    }

    public void setCountREva(int countREva) {
        this.countREva = countREva;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getCountRloa() {
        return countRloa;
    }

    public void setCountRloa(int countRloa) {
        this.countRloa = countRloa;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order. Only accountName is wrapped in
        // single quotes, so a null name prints as accountName='null', while a null evaluate or
        // user prints as evaluate=null or user=null. Nested beans print through their own
        // toString.
        return "VipCenter{" +
                "countRec=" + countRec +
                ", evaluate=" + evaluate +
                ", countPid=" + countPid +
                ", countRcon=" + countRcon +
                ", countSub=" + countSub +
                ", countFf=" + countFf +
                ", usedsend=" + usedsend +
                ", totalsend=" + totalsend +
                ", unusedRec=" + unusedRec +
                ", countSc=" + countSc +
                ", totalRec=" + totalRec +
                ", accountName='" + accountName + '\'' +
                ", unusedsend=" + unusedsend +
                ", countBes=" + countBes +
                ", depositTotal=" + depositTotal +
                ", usedRec=" + usedRec +
                ", countBee=" + countBee +
                ", balanceNum=" + balanceNum +
                ", user=" + user +
                ", countREva=" + countREva +
                ", countNum=" + countNum +
                ", countRloa=" + countRloa +
                '}';
    }
}
