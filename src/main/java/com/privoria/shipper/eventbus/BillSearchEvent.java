/*
 * Bundles six search values as strings, set once in the constructor and read through getters only.
 */
package com.privoria.shipper.eventbus;

public class BillSearchEvent {
    private String name;
    private String beginDate;
    private String endDate;
    private String type;
    private String taxRate;
    private String state;

    /**
     * Dates, type, tax rate and state arrive as raw strings with no parsing or checks, so an empty
     * or malformed beginDate is kept as is; the argument order is name, beginDate, endDate, type,
     * taxRate, state.
     */
    public BillSearchEvent(String name, String beginDate, String endDate, String type, String taxRate, String state) {
        this.name = name;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.type = type;
        this.taxRate = taxRate;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getState() {
        return state;
    }
}
