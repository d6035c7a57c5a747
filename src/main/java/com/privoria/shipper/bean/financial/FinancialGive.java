package com.privoria.shipper.bean.financial;

/**
 * One payout of a financial (government reward) application.
 */
public class FinancialGive {

    /**
     * Double, so fee may be null, unlike the primitive gmtDate.
     */
    private Double fee;
    private String memo;
    private long gmtDate;

    public Double getFee() {
        return fee;
    }

    public String getMemo() {
        return memo;
    }

    public long getGmtDate() {
        return gmtDate;
    }
}
