package com.privoria.shipper.bean.my;

/**
 * A salesman serving the user (accountant or manager): name and phone.
 */
public class UserServiceSalesman {

    private String salesmanUserName;
    /**
     * The phone is a String, so formatting and leading zeros are kept.
     */
    private String salesmanUserPhone;

    public String getSalesmanUserName() {
        return salesmanUserName;
    }

    public String getSalesmanUserPhone() {
        return salesmanUserPhone;
    }
}
