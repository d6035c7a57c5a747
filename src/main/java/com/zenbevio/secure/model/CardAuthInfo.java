package com.zenbevio.secure.model;

import java.util.HashMap;

/**
 * The answer to the card auth/sign init request.
 */
public class CardAuthInfo {
    /**
     * idTypeList is a raw HashMap, so callers must cast its entries themselves.
     */
    public String statusCode;

    public String statusMessage;

    public String transcode;

    public String token;

    public String oidUserno;

    public String nameTrader;

    public String bankPara;

    public String bankCode;

    public String bankName;

    public String cardType;

    public String cardLength;

    public String bankMemo;

    public String servicePhone;

    // id type code to its name
    public HashMap idTypeList;
}
