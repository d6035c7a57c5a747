package com.privoria.shipper.eventbus;

/**
 * Model and unit entered for the invoice goods line at position.
 */
public class GoodsOtherInfoEvent {
    private int position;
    private String model;
    private String unit;

    /**
     * Position follows the same rule as GoodsInfoEvent: it indexes the goods line and must still
     * be in range when handled.
     */
    public GoodsOtherInfoEvent(int position, String model, String unit) {
        this.position = position;
        this.model = model;
        this.unit = unit;
    }

    public int getPosition() {
        return position;
    }

    public String getModel() {
        return model;
    }

    public String getUnit() {
        return unit;
    }
}
