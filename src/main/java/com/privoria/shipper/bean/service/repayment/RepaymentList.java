package com.privoria.shipper.bean.service.repayment;

/**
 * A loan to repay. Amounts are in fen (1/100 yuan); payLoanStatus is "PART" or "DONE".
 */
public class RepaymentList {
    /**
     * Boxed, so it is null when absent, and unboxing it into a long throws.
     */
    private Long id;
    private long gmtCreate;
    private String loanEndDate;
    /**
     * A String while repayAmount is a double, though both are in fen; parse it before comparing
     * the two.
     */
    private String orderAmount;
    private double repayAmount;
    private String payLoanStatus;

    public Long getId() {
        return id;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getLoanEndDate() {
        return loanEndDate;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public double getRepayAmount() {
        return repayAmount;
    }

    public String getPayLoanStatus() {
        return payLoanStatus;
    }
}
