package com.privoria.shipper.bean.car;

/**
 * A car length choice (in metres).
 */
public class CarLength {

    /**
     * Length in metres as text.
     */
    private String name;

    public String getName() {
        return name;
    }
}
