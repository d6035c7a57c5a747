package com.privoria.shipper.bean.bill;

/**
 * A goods name of the tax office catalogue with its tax code.
 */
public class SystemInvoiceCode {

    /**
     * Tax code of the goods name.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
