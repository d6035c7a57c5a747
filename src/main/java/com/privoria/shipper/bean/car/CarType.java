package com.privoria.shipper.bean.car;

/**
 * A car type choice: the value sent to the server and its name.
 */
public class CarType {

    /**
     * value is sent to the server; name is only shown.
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
