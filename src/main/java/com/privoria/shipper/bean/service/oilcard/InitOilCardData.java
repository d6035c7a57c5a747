package com.privoria.shipper.bean.service.oilcard;

/**
 * Start data of the oil card application: the company and the number of cards it already holds.
 */
public class InitOilCardData {
    private String companyName;
    /**
     * Primitive int, so a missing value reads as 0, not null.
     */
    private int totalCard;

    public String getCompanyName() {
        return companyName;
    }

    public int getTotalCard() {
        return totalCard;
    }
}
