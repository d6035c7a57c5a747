package com.privoria.shipper.bean.bill;

import java.io.Serializable;

/**
 * One goods line of an invoice as the user types it: name, tax code, model, unit, quantity,
 * unit price and amount (tax included), tax rate and tax amount, all kept as entered text.
 */
public class BillContentBean implements Serializable {

    /**
     * Every value is kept as typed text, so it may be empty or not a number; parse before doing
     * sums.
     */
    private String name;
    private String code;
    private String model;
    private String unit;
    /**
     * Nothing here keeps count, price and money in agreement; each setter stores its value as
     * given.
     */
    private String count;
    private String price;
    private String money;
    /**
     * Rate as typed text, beside taxMoney, the tax amount.
     */
    private String taxRate;
    private String taxMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(String taxMoney) {
        this.taxMoney = taxMoney;
    }
}
