package com.zenbevio.secure.model;

/**
 * The user number and token the phone change confirmation sends.
 */
public class UserSession {
    /**
     * Both fields start as null until set.
     */
    public String oidUserNo;

    public String token;
}
