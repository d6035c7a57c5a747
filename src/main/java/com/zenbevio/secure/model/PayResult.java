package com.zenbevio.secure.model;

/**
 * A payment's result as the JSON text handed back to the host.
 */
public class PayResult {
    /**
     * json is final and set once in the constructor.
     */
    public final String json;

    public PayResult(String json) {
        this.json = json;
    }
}
