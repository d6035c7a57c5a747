package com.privoria.shipper.bean.bank;

/**
 * A province of the bank branch directory.
 */
public class BankProvince {

    /**
     * Matched by BankCity.provincecode.
     */
    private String provincecode;
    private String provincename;

    public String getProvincecode() {
        return provincecode;
    }

    public String getProvincename() {
        return provincename;
    }
}
