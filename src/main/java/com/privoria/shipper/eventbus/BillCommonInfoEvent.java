/*
 * Message carrying six buyer fields for an invoice, set once by the constructor and only read
 * afterwards.
 */
package com.privoria.shipper.eventbus;

/**
 * Saved buyer details picked for an invoice: name, taxpayer id, address, phone, bank and account
 * number.
 */
public class BillCommonInfoEvent {
    private String name;
    private String taxerId;
    private String address;
    private String phone;
    private String bank;
    private String bankNum;

    /**
     * Six String parameters of one type, so the compiler cannot catch swapped arguments; every
     * call must keep the order name, taxerId, address, phone, bank, bankNum.
     */
    public BillCommonInfoEvent(String name, String taxerId, String address, String phone, String bank, String bankNum) {
        this.name = name;
        this.taxerId = taxerId;
        this.address = address;
        this.phone = phone;
        this.bank = bank;
        this.bankNum = bankNum;
    }

    public String getName() {
        return name;
    }

    public String getTaxerId() {
        return taxerId;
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

    public String getBankNum() {
        return bankNum;
    }
}
