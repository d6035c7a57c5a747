package com.privoria.shipper.bean.bill;

/**
 * A goods name the user saved: info holds the name parts joined by "||", type the tax rate.
 */
public class UserCustom {

    private long id;
    /**
     * Parts joined by "||", e.g. a and b give a||b. Split with the regex \\|\\|, as a bare "||"
     * matches the empty string.
     */
    private String info;
    /**
     * Holds the tax rate, not a kind.
     */
    private String type;

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }
}
