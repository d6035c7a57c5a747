package com.zenbevio.secure.model;

import java.util.Map;

/**
 * A bank the card query found for a card number, or one of the selectable banks.
 */
public class BankItem {
    /**
     * idTypeList is a raw Map, so callers must cast its keys and values themselves.
     */
    public String bankCode;

    public String cardType;

    public String bankName;

    public String bankPara;

    public String cardLength;

    public String cardNo;

    public String idType;

    public String idNo;

    public String acctName;

    public String name;

    // "0" means the bank can be chosen.
    public String status;

    // id type code to its name
    public Map idTypeList;
}
