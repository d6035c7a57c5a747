package com.zenbevio.secure.model;

/**
 * One agreement the user is shown before signing a card.
 */
public class AgreementItem {
    /**
     * Plain holder; both fields stay null until set.
     */
    public String title;

    public String url;
}
