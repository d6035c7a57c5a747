package com.privoria.shipper.bean.prod;

import java.io.Serializable;

/**
 * One line of a goods order, held in ProdMainOrder and therefore Serializable.
 */
public class ProdDetailOrder implements Serializable {
    private String prodName;
    private String servicePeriod;
    /**
     * A boxed Double, null when unset; unboxing it for arithmetic then throws
     * NullPointerException.
     */
    private Double actPrice;
    private String memo;

    public String getProdName() {
        return prodName;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public Double getActPrice() {
        return actPrice;
    }

    public String getMemo() {
        return memo;
    }
}
