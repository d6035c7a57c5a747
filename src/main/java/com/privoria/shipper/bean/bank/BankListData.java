package com.privoria.shipper.bean.bank;

/**
 * One bank card the user has bound.
 */
public class BankListData {

    /**
     * An int id, unlike the long ids of other beans.
     */
    private int id;
    private String bankName;
    private String bankAccount;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
