/*
 * Holds three objects side by side: a CarBean, a CarLocationLastBean and a PersonBean. The
 * accessors only read or write each field, and nothing checks whether the objects agree or are
 * present. When one is missing, toString prints "null" in its place.
 */
package com.privoria.shipper.bean.service.car;

import com.privoria.shipper.bean.my.PersonBean;

/**
 * 车详细信息
 */
public class CarDetailData {
    private CarBean car;
    private CarLocationLastBean carLocationLast;
    private PersonBean gPerson;

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public CarLocationLastBean getCarLocationLast() {
        return carLocationLast;
    }

    public void setCarLocationLast(CarLocationLastBean carLocationLast) {
        this.carLocationLast = carLocationLast;
    }

    public PersonBean getgPerson() {
        return gPerson;
    }

    public void setgPerson(PersonBean gPerson) {
        this.gPerson = gPerson;
    }

    @Override
    public String toString() {
        return "CarDetailData{" +
                "car=" + car +
                ", carLocationLast=" + carLocationLast +
                ", gPerson=" + gPerson +
                '}';
    }
}
