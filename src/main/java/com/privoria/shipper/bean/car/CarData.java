/*
 * Wraps one CarPageInfo, so a CarListBean row is reached through pageInfo and then its list, and
 * toString nests along the same chain.
 */
package com.privoria.shipper.bean.car;

public class CarData {

    private CarPageInfo pageInfo;

    public CarPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(CarPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "CarData{" +
                "pageInfo=" + pageInfo +
                '}';
    }
}
