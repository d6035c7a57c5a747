package com.privoria.shipper.bean.referrer;

/**
 * Page info of the referrer call; only the total count is read.
 */
public class ReferrerPage {
    /**
     * An int that is 0 when unset, so a missing count reads as zero.
     */
    private int total;

    public int getTotal() {
        return total;
    }
}
