package com.privoria.shipper.eventbus;

/**
 * A change of the product row at position in the order init list: its price, period text, memo and
 * whether it is selected.
 */
public class ProdOrderEvent {
    private int position;
    private double price;
    private String months;
    private String memo;
    private boolean selected;

    /**
     * Position indexes the row in the order init list. Months is text, not a number, and price is
     * a double, so round sums before showing them.
     */
    public ProdOrderEvent(int position, double price, String months, String memo, boolean selected) {
        this.position = position;
        this.price = price;
        this.months = months;
        this.memo = memo;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public double getPrice() {
        return price;
    }

    public String getMonths() {
        return months;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isSelected() {
        return selected;
    }
}
