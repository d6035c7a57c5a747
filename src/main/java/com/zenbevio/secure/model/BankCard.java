package com.zenbevio.secure.model;

/**
 * A bank card bound to the user, or being bound.
 */
public class BankCard {
    /**
     * All fields are strings and start as null; nothing here checks them.
     */
    public String agreementNo;

    public String bankCode;

    public String bankName;

    public String cardExtra;

    public String cardNo;

    // "1" cards are listed first by BankCardAdapter.
    public String cardType;

    public String recentlyUsed;

    public String flagVdate;

    public String acctName;

    public String validate;

    public String validateExtra;

    public String idValue;

    public String idType;

    public String bindMobile;

    public String idNo;
}
