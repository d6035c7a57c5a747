/*
 * Read-only car record: id, number, type, length, creation time, actual load, owner phone and
 * image. A text field the reply leaves out reads as null.
 */
package com.privoria.shipper.bean.service.car;

/**
 * The car of a car line detail.
 */
public class CarBean {
    private String id;
    private String carNumber;
    private String carType;
    /**
     * carLength is a primitive double, so a missing length reads as 0.0. actualLoad is a String
     * and must be parsed if it is used as a number.
     */
    private double carLength;
    private long gmtCreate;
    private String actualLoad;
    private String ownerCellNumber;
    private String carImg;

    public String getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public double getCarLength() {
        return carLength;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getActualLoad() {
        return actualLoad;
    }

    public String getOwnerCellNumber() {
        return ownerCellNumber;
    }

    public String getCarImg() {
        return carImg;
    }
}
