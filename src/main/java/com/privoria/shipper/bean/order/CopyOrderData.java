package com.privoria.shipper.bean.order;

/**
 * Data of the copy-order call: the order whose fields fill a new order form.
 */
public class CopyOrderData {
    /**
     * Null unless the reply carries an order, so check it before filling the form.
     */
    private CopyOrder order;

    public CopyOrder getOrder() {
        return order;
    }
}
