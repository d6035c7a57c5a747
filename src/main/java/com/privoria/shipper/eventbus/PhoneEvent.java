/*
 * Carries one phone string, set by the constructor and only readable afterward.
 */
package com.privoria.shipper.eventbus;

public class PhoneEvent {
    private String phone;

    public PhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
