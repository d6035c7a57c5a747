package com.privoria.shipper.bean.service.car;

/**
 * Last known position of a car.
 */
public class CarLocationLastBean {
    /**
     * 0.0 when unset, which is a real map point, so an unset position plots rather than failing.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
