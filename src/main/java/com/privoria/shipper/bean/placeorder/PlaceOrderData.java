/*
 * Wraps a single PlaceOrderInfo in its order field; the getter returns the stored reference and
 * toString delegates to it.
 */
package com.privoria.shipper.bean.placeorder;

public class PlaceOrderData {
    private PlaceOrderInfo order;

    public PlaceOrderInfo getOrder() {
        return order;
    }

    public void setOrder(PlaceOrderInfo order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "PlaceOrderData{" +
                "order=" + order +
                '}';
    }
}
