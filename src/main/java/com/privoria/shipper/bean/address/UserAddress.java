package com.privoria.shipper.bean.address;

/**
 * One saved delivery address of the user: contact, phone, area codes and names, street address
 * and whether it is the default one (1) or not (0).
 */
public class UserAddress {

    /**
     * A primitive, so it stays 0 when not set.
     */
    private long id;
    private String name;
    private String mobile;
    /**
     * The three codes sit beside areaName, the text shown for them; nothing here checks they
     * match.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String areaName;
    private String address;
    /**
     * 1 marks the default address, 0 any other.
     */
    private int defaultAddress;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }
}
