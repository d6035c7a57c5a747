package com.privoria.shipper.bean.my;

/**
 * The answer of the pay password check: the random to send with the new password.
 */
public class DataBean {

    /**
     * Has no setter, so it stays null unless filled by deserialization.
     */
    private String random;

    public String getRandom() {
        return random;
    }
}
