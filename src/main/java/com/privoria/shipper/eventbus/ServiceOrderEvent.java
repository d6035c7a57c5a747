package com.privoria.shipper.eventbus;

/**
 * The product filter of the service order list; an empty id means all products.
 */
public class ServiceOrderEvent {
    private String prodId;

    /**
     * Pass an empty id to mean all products; check for null before testing isEmpty.
     */
    public ServiceOrderEvent(String prodId) {
        this.prodId = prodId;
    }

    public String getProdId() {
        return prodId;
    }
}
