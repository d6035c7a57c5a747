package com.privoria.shipper.bean.order;

/**
 * Reply of the order-count check, read directly rather than through BaseBean; data is true when the
 * order may be submitted.
 */
public class VerifyOrder {
    private boolean status;
    /**
     * When unset, data is false, the boolean default, so check status first.
     */
    private boolean data;

    public boolean isStatus() {
        return status;
    }

    public boolean isData() {
        return data;
    }

    @Override
    public String toString() {
        return "VerifyOrder{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
