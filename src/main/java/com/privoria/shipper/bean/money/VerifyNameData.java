package com.privoria.shipper.bean.money;

/**
 * The account a transfer goes to: type (car, person or company), name and phone.
 */
public class VerifyNameData {

    /**
     * type is a text code, not an enum, so compare it with equals, not ==.
     */
    private String type;
    private String name;
    private String cell;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCell() {
        return cell;
    }
}
