package com.privoria.shipper.bean.wallet;

/**
 * A coupon; status is "0" unused, "1" used, "2" expired, and the times are epoch millis.
 */
public class Coupon {
    private double amount;
    private String buyerUserName;
    private long beginTime;
    private long endTime;
    /**
     * A String code, so compare with "0".equals(status); an int 0 never equals it.
     */
    private String status;

    public double getAmount() {
        return amount;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
