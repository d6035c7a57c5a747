package com.privoria.shipper.bean.service.accounting;

/**
 * One legend row of an accounting chart, built in code: resId is a drawable id (0 for none),
 * precent a fraction (0.15 is 15%) and money the amount.
 */
public class LegendBean {
    private int resId;
    private String title;
    /**
     * A fraction: multiply by 100 for display, so 0.15 gives 15.
     */
    private double precent;
    private double money;

    public LegendBean(int resId, String title, double precent, double money) {
        this.resId = resId;
        this.title = title;
        this.precent = precent;
        this.money = money;
    }

    /**
     * Leaves precent at 0.0, so rows built here show 0% if the percent is read.
     */
    public LegendBean(int resId, String title, double money) {
        this.resId = resId;
        this.title = title;
        this.money = money;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrecent() {
        return precent;
    }

    public double getMoney() {
        return money;
    }
}
