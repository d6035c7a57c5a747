/*
 * Read-only holder of a certified company's id and work location, with the three area codes kept
 * separate from the display name and the street text.
 */
package com.privoria.shipper.bean.certification;

/**
 * The company as certified: id and the work address with its area codes.
 */
public class CompanyBean {

    private long id;
    private String workAreaName;
    private String workAddress;
    /**
     * The codes are kept as strings, so leading zeros stay as they are sent.
     */
    private String workProvinceCode;
    private String workCityCode;
    private String workCountyCode;

    public long getId() {
        return id;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getWorkProvinceCode() {
        return workProvinceCode;
    }

    public String getWorkCityCode() {
        return workCityCode;
    }

    public String getWorkCountyCode() {
        return workCountyCode;
    }
}
