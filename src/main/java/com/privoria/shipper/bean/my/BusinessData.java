/*
 * Holds one snapshot of business figures for display: insurance-fee totals and counts, contract
 * totals and counts, a credit line split into used and unused parts, business volume, and a rate
 * and load factor. Every figure except taxRate is kept as text, so any caller that does arithmetic
 * must parse it first, and a null or non-numeric value fails there rather than here. The class
 * never derives one field from another. Each field is filled only through its own setter.
 */
package com.privoria.shipper.bean.my;

/**
 * 描述：业务数据（我的——业务数据）
 */
public class BusinessData {

    /**
     * insuerfeeTotal : 30
     * insuerfeeMonthCount : 5
     * taxRate : 0.05
     * actualLoad : 4.987
     * taxMonthTotal : 50.2768
     * businessScaleNum : 604
     * loanMoneyTotal : 2000
     * insuerfeeCount : 11
     * insuerfeeMonthTotal : 10
     * countTotal : 49
     * loanMoneyTotalUnused : 500
     * businessScaleNumSet : 151
     * loanMoneyTotalUsed : 1500
     * taxTotal : 100.5536
     * taxCount : 20
     * taxMonthCount : 10
     */
    /**
     * 保险费总额
     */
    private String insuerfeeTotal;
    /**
     * 保险费本月次数
     */
    private String insuerfeeMonthCount;
    /**
     * 发票税率
     */
    private double taxRate;
    /**
     * 差力能系数
     */
    private String actualLoad;
    /**
     * 本月合同总额
     */
    private String taxMonthTotal;
    /**
     * 本月业务额
     */
    private String businessScaleNum;
    /**
     * 授信总额度
     */
    private String loanMoneyTotal;
    /**
     * 保险费合同次数
     */
    private String insuerfeeCount;
    /**
     * 保险费本月合同总额
     */
    private String insuerfeeMonthTotal;
    /**
     * 业务次数
     */
    private String countTotal;
    /**
     * 未使用额度
     */
    private String loanMoneyTotalUnused;
    /**
     * 本月总业务额
     */
    private String businessScaleNumSet;
    /**
     * 已使用额度
     */
    private String loanMoneyTotalUsed;
    /**
     * 合同总额
     */
    private String taxTotal;
    /**
     * 合同次数
     */
    private String taxCount;
    /**
     * 本月合同次数
     */
    private String taxMonthCount;

    /**
     * Returns the stored text unchanged, with no conversion or default, so the result is null
     * until the matching setter has run.
     */
    public String getInsuerfeeTotal() {
        return insuerfeeTotal;
    }

    /**
     * Stores the given text as it is, without validation, so empty, null or non-numeric strings
     * are kept and only fail later when someone parses them.
     */
    public void setInsuerfeeTotal(String insuerfeeTotal) {
        this.insuerfeeTotal = insuerfeeTotal;
    }

    public String getInsuerfeeMonthCount() {
        return insuerfeeMonthCount;
    }

    public void setInsuerfeeMonthCount(String insuerfeeMonthCount) {
        this.insuerfeeMonthCount = insuerfeeMonthCount;
    }

    /**
     * taxRate is the only primitive field, so an object whose rate was never set reports 0.0, and
     * a caller cannot tell a missing rate from a zero rate.
     */
    public double getTaxRate() {
        return taxRate;
    }

    /**
     * No range check is made; 0.05 and 5 are both accepted and mean whatever the caller assumes.
     */
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Kept as text, so fractional digits such as the sample's "4.987" keep exactly the precision
     * they arrived with and are never rounded.
     */
    public String getActualLoad() {
        return actualLoad;
    }

    public void setActualLoad(String actualLoad) {
        this.actualLoad = actualLoad;
    }

    public String getTaxMonthTotal() {
        return taxMonthTotal;
    }

    public void setTaxMonthTotal(String taxMonthTotal) {
        this.taxMonthTotal = taxMonthTotal;
    }

    public String getBusinessScaleNum() {
        return businessScaleNum;
    }

    public void setBusinessScaleNum(String businessScaleNum) {
        this.businessScaleNum = businessScaleNum;
    }

    /**
     * The three credit figures are independent; nothing checks that total equals used plus unused
     * (1500 + 500 = 2000 in the sample), so a caller that needs that must check it.
     */
    public String getLoanMoneyTotal() {
        return loanMoneyTotal;
    }

    public void setLoanMoneyTotal(String loanMoneyTotal) {
        this.loanMoneyTotal = loanMoneyTotal;
    }

    public String getInsuerfeeCount() {
        return insuerfeeCount;
    }

    public void setInsuerfeeCount(String insuerfeeCount) {
        this.insuerfeeCount = insuerfeeCount;
    }

    public String getInsuerfeeMonthTotal() {
        return insuerfeeMonthTotal;
    }

    public void setInsuerfeeMonthTotal(String insuerfeeMonthTotal) {
        this.insuerfeeMonthTotal = insuerfeeMonthTotal;
    }

    public String getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(String countTotal) {
        this.countTotal = countTotal;
    }

    public String getLoanMoneyTotalUnused() {
        return loanMoneyTotalUnused;
    }

    public void setLoanMoneyTotalUnused(String loanMoneyTotalUnused) {
        this.loanMoneyTotalUnused = loanMoneyTotalUnused;
    }

    public String getBusinessScaleNumSet() {
        return businessScaleNumSet;
    }

    public void setBusinessScaleNumSet(String businessScaleNumSet) {
        this.businessScaleNumSet = businessScaleNumSet;
    }

    public String getLoanMoneyTotalUsed() {
        return loanMoneyTotalUsed;
    }

    public void setLoanMoneyTotalUsed(String loanMoneyTotalUsed) {
        this.loanMoneyTotalUsed = loanMoneyTotalUsed;
    }

    /**
     * taxTotal and taxMonthTotal are set separately; no rule keeps the monthly figure at or below
     * the overall one.
     */
    public String getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(String taxTotal) {
        this.taxTotal = taxTotal;
    }

    public String getTaxCount() {
        return taxCount;
    }

    public void setTaxCount(String taxCount) {
        this.taxCount = taxCount;
    }

    public String getTaxMonthCount() {
        return taxMonthCount;
    }

    public void setTaxMonthCount(String taxMonthCount) {
        this.taxMonthCount = taxMonthCount;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so unset String fields print as null and taxRate
        // prints in Double's own form, such as 0.05; only businessScaleNum is wrapped in single
        // quotes, which shows where its text starts and ends.
        return "BusinessData{" +
                "insuerfeeTotal=" + insuerfeeTotal +
                ", insuerfeeMonthCount=" + insuerfeeMonthCount +
                ", taxRate=" + taxRate +
                ", actualLoad=" + actualLoad +
                ", taxMonthTotal=" + taxMonthTotal +
                ", businessScaleNum='" + businessScaleNum + '\'' +
                ", loanMoneyTotal=" + loanMoneyTotal +
                ", insuerfeeCount=" + insuerfeeCount +
                ", insuerfeeMonthTotal=" + insuerfeeMonthTotal +
                ", countTotal=" + countTotal +
                ", loanMoneyTotalUnused=" + loanMoneyTotalUnused +
                ", businessScaleNumSet=" + businessScaleNumSet +
                ", loanMoneyTotalUsed=" + loanMoneyTotalUsed +
                ", taxTotal=" + taxTotal +
                ", taxCount=" + taxCount +
                ", taxMonthCount=" + taxMonthCount +
                '}';
    }
}
