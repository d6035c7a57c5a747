/*
 * Same shape as BillAddressEvent but a separate type, so code handling addresses can tell oil card
 * ones apart from invoice ones by their class.
 */
package com.privoria.shipper.eventbus;

/**
 * A mailing address picked for an oil card.
 */
public class OilAddressEvent {
    private String name;
    private String phone;
    private String address;

    public OilAddressEvent(String name, String phone, String address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
