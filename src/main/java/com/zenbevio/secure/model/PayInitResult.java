package com.zenbevio.secure.model;

import java.util.List;

/**
 * The pay server's answer to the pay init request.
 */
public class PayInitResult {
    /**
     * Flags are kept as strings, not booleans, so callers compare their text values.
     */
    public String oidPaybill;

    public String userLogin;

    public String oidUserno;

    public String amtBalance;

    public String nameUser;

    public String flagPaypasswd;

    public String flagSigncode;

    public String flagNopasswd;

    public String needSigncode;

    public String needPaypasswd;

    public String oidTraderno;

    public String nameTrader;

    public String modPasswd;

    public String noIdcard;

    public String initExtra;

    public String servicePhone;

    public String preCardAgreeno;

    public String gridInput;

    // Updated after each request that answers with a new token.
    public String token;

    // The user's bound cards (BankCard).
    public List bankCardList;

    // Set when the server asks for a first card binding.
    public BankCard firstCardBind;
}
