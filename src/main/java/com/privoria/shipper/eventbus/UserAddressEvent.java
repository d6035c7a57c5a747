package com.privoria.shipper.eventbus;

/**
 * A user address picked from the address list: its id, contact name, phone and full address.
 */
public class UserAddressEvent {
    private Long id;
    private String name;
    private String phone;
    private String address;

    /**
     * The id is boxed and may be null; the other three are stored as passed, in the order name,
     * phone, address.
     */
    public UserAddressEvent(Long id, String name, String phone, String address) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public Long getId() {
        return id;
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
