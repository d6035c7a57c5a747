/*
 * Carries five strings fixed at construction; there are no setters, so an instance is read-only
 * once built.
 */
package com.privoria.shipper.eventbus;

public class BillInfoEvent {
    private String taxId;
    private String address;
    private String phone;
    private String bank;
    private String bankNum;

    /**
     * All five parameters are Strings, so passing them in the wrong order compiles without error;
     * the order is taxId, address, phone, bank, then bankNum.
     */
    public BillInfoEvent(String taxId, String address, String phone, String bank, String bankNum) {
        this.taxId = taxId;
        this.address = address;
        this.phone = phone;
        this.bank = bank;
        this.bankNum=bankNum;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank() {
        return bank;
    }
}
