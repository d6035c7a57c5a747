package com.privoria.shipper.bean.bank;

/**
 * A bank that accounts can be opened at: its code and name.
 */
public class OpeningBank {

    /**
     * code identifies the bank; name is only shown.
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
