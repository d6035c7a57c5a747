package com.zenbevio.secure.model;

/**
 * The token the card auth/sign submit sends.
 */
public class TokenInfo {
    /**
     * Starts as null until set.
     */
    public String token;
}
