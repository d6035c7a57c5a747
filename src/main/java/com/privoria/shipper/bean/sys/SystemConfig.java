package com.privoria.shipper.bean.sys;

/**
 * One configured item: a value code and its display name.
 */
public class SystemConfig {
    /**
     * Match selections by value; name is the display text.
     */
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
