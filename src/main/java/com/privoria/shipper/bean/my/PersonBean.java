/*
 * Read-only record of a certified person, all text. The home place is split across province, city,
 * liveCnCity, area and a street address line, and nothing here joins them into one string. A
 * missing value reads as null.
 */
package com.privoria.shipper.bean.my;

/**
 * A certified person: name, id number, phone, where the person lives and the photo.
 */
public class PersonBean {

    private String personName;
    private String idNumber;
    private String cellNumber;
    /**
     * The place fields are kept apart so each level can be read on its own; any joining into one
     * display line happens outside this class.
     */
    private String liveProvince;
    private String liveCity;
    private String liveCnCity;
    private String liveArea;
    private String liveAddress;
    /**
     * Kept as a String; this class does not load or check the image it refers to.
     */
    private String personImage;

    public String getPersonName() {
        return personName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getLiveProvince() {
        return liveProvince;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public String getLiveCnCity() {
        return liveCnCity;
    }

    public String getLiveArea() {
        return liveArea;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getPersonImage() {
        return personImage;
    }
}
