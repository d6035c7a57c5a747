package com.privoria.shipper.eventbus;

/**
 * A goods name and code picked for the invoice goods line at position.
 */
public class GoodsInfoEvent {
    private int position;
    private String productName;
    private String productCode;

    /**
     * Position indexes the goods line to update, so it must still be in range of that list when
     * the event is handled.
     */
    public GoodsInfoEvent(int position, String productName, String productCode) {
        this.position = position;
        this.productName = productName;
        this.productCode = productCode;
    }

    public int getPosition() {
        return position;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }
}
