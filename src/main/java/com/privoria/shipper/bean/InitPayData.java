package com.privoria.shipper.bean;

import java.io.Serializable;

/**
 * What the server prepares for paying one order: the pay type, the business (order) id and the
 * result code; passed on to the pay screen in an Intent.
 */
public class InitPayData implements Serializable {

    /**
     * Serializable so it can ride in an Intent extra; every field type must stay Serializable too.
     */
    private String payType;
    /**
     * Long, so it stays null when the answer has none.
     */
    private Long businessId;
    private String code;

    public String getPayType() {
        return payType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public String getCode() {
        return code;
    }
}
