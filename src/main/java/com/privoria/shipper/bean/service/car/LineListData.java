/*
 * Read-only record of one line of a car: its type, two places given as province, city and county
 * names, and a reference price. The name fields are null when absent.
 */
package com.privoria.shipper.bean.service.car;

/**
 * One line of a car; lineType 1 is a common line, 2 an appointed one.
 */
public class LineListData {
    private int lineType;
    /**
     * The str* names pair with the end* names below, one for each of province, city and county.
     */
    private String strProvinceName;
    private String strCityName;
    private String strCountyName;
    private String endProvinceName;
    private String endCityName;
    private String endCountyName;
    /**
     * A primitive double, so a missing price reads as 0.0, not null, and cannot be told apart from
     * a real zero.
     */
    private double referencePrice;

    public int getLineType() {
        return lineType;
    }

    public String getStrProvinceName() {
        return strProvinceName;
    }

    public String getStrCityName() {
        return strCityName;
    }

    public String getStrCountyName() {
        return strCountyName;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndCountyName() {
        return endCountyName;
    }

    public double getReferencePrice() {
        return referencePrice;
    }
}
