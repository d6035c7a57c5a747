package com.privoria.shipper.bean.referrer;

/**
 * The user's referrer record; status 1 marks a change waiting for review.
 */
public class Reference {
    /**
     * An int that is 0 when unset, so an unset status never reads as waiting.
     */
    private int status;
    private String businessId;
    private String salesmanName;

    public int getStatus() {
        return status;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }
}
