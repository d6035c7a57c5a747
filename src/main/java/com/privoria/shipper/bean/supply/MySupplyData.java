package com.privoria.shipper.bean.supply;

/**
 * A route of the user's own supplies with their count.
 */
public class MySupplyData {
    private int id;
    private String strArea;
    private String endArea;
    /**
     * Primitive int, so a missing count reads as 0.
     */
    private int countNum;

    public int getId() {
        return id;
    }

    public String getStrArea() {
        return strArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public int getCountNum() {
        return countNum;
    }
}
