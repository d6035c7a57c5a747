/*
 * The constructor sets all three fields once and no method changes them afterwards, so a receiver
 * reads exactly the values the sender passed.
 */
package com.privoria.shipper.eventbus;

/**
 * A mailing address picked for an invoice.
 */
public class BillAddressEvent {
    private String name;
    private String phone;
    private String address;

    public BillAddressEvent(String name, String phone, String address) {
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
