/*
 * Carries a position plus two double prices, all set in the constructor and each changeable
 * afterward through its setter.
 */
package com.privoria.shipper.eventbus;

/**
 * @instructions 运费价格刷新
 */
public class CalculatePriceEvent {
    /**
     * An int with no bounds check, so any value, including a negative one, is stored as given.
     */
    private int position;
    private double prodPrice;
    private double diffPrice;

    public CalculatePriceEvent(int position, double prodPrice, double diffPrice) {
        this.position = position;
        this.prodPrice = prodPrice;
        this.diffPrice = diffPrice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(double prodPrice) {
        this.prodPrice = prodPrice;
    }

    public double getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(double diffPrice) {
        this.diffPrice = diffPrice;
    }
}
