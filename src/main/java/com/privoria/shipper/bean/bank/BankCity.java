package com.privoria.shipper.bean.bank;

/**
 * A city of the bank branch directory, with the province it lies in.
 */
public class BankCity {

    /**
     * Ties the city to the BankProvince with the same code.
     */
    private String provincecode;
    private String provincename;
    private String citycode;
    private String cityname;

    public String getProvincecode() {
        return provincecode;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCityname() {
        return cityname;
    }
}
