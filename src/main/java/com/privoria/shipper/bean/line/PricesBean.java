package com.privoria.shipper.bean.line;

/**
 * The price table of a line: np1 to np8 are the weight and volume prices, np9, np10 and np12
 * the totals.
 */
public class PricesBean {

    private long id;
    /**
     * Only np1, np2, np4, np5, np6, np8, np9, np10 and np12 are fields here.
     */
    private double np1;
    private double np2;
    private double np4;
    private double np5;
    private double np6;
    private double np8;
    /**
     * np9, np10 and np12 are the totals.
     */
    private double np9;
    private double np10;
    private double np12;

    public long getId() {
        return id;
    }

    public double getNp1() {
        return np1;
    }

    public double getNp2() {
        return np2;
    }

    public double getNp4() {
        return np4;
    }

    public double getNp5() {
        return np5;
    }

    public double getNp6() {
        return np6;
    }

    public double getNp8() {
        return np8;
    }

    public double getNp9() {
        return np9;
    }

    public double getNp10() {
        return np10;
    }

    public double getNp12() {
        return np12;
    }
}
