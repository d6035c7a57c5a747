/*
 * Holds three double amounts and an int row id, each reached through an accessor whose name
 * repeats the upper-case field name exactly. Nothing here computes one amount from another.
 */
package com.privoria.shipper.bean.service.insurance;

/**
 * 顶部投保EntityMap
 * 金额一栏
 */
public class InsureAll {
    /**
     * These are primitive doubles. An amount that was never set reads as 0.0, and values are
     * stored and printed in binary floating point with no rounding. For example, 0.1 plus 0.2
     * computed elsewhere prints as 0.30000000000000004.
     */
    private double FAVOURABLEINSURANCE;
    private double INSUERFEESUM;
    private double INSUERPAYSUM;
    private int ROW_ID;

    public double getFAVOURABLEINSURANCE() {
        return FAVOURABLEINSURANCE;
    }

    public void setFAVOURABLEINSURANCE(double FAVOURABLEINSURANCE) {
        this.FAVOURABLEINSURANCE = FAVOURABLEINSURANCE;
    }

    public double getINSUERFEESUM() {
        return INSUERFEESUM;
    }

    public void setINSUERFEESUM(double INSUERFEESUM) {
        this.INSUERFEESUM = INSUERFEESUM;
    }

    public double getINSUERPAYSUM() {
        return INSUERPAYSUM;
    }

    public void setINSUERPAYSUM(double INSUERPAYSUM) {
        this.INSUERPAYSUM = INSUERPAYSUM;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    @Override
    public String toString() {
        return "InsureAll{" +
                "FAVOURABLEINSURANCE=" + FAVOURABLEINSURANCE +
                ", INSUERFEESUM=" + INSUERFEESUM +
                ", INSUERPAYSUM=" + INSUERPAYSUM +
                ", ROW_ID=" + ROW_ID +
                '}';
    }
}
