package com.privoria.shipper.bean.prod;

/**
 * Accounting service detail of an order; the dates are epoch millis and servLength is in months.
 */
public class ProdDetialAccount {
    /**
     * Epoch millis; new Date(beginDate) gives the date, and an unset value stays 0.
     */
    private long beginDate;
    private long endDate;
    private int servLength;
    private String content;

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getServLength() {
        return servLength;
    }

    public String getContent() {
        return content;
    }
}
