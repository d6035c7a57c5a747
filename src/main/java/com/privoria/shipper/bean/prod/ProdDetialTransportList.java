package com.privoria.shipper.bean.prod;

/**
 * One car of a transport service order; the dates are epoch millis, 0 when unset. The car number is
 * edited in place.
 */
public class ProdDetialTransportList {
    private String carNumber;
    /**
     * 0 means unset, so check for 0 before formatting this as a date.
     */
    private long beginDate;
    private long endDate;
    private boolean flag;

    public ProdDetialTransportList(String carNumber, long beginDate, long endDate, boolean flag) {
        this.carNumber = carNumber;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.flag = flag;
    }

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * This is the only setter: the car number may change after construction, but the dates and
     * flag may not.
     */
    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public boolean isFlag() {
        return flag;
    }
}
