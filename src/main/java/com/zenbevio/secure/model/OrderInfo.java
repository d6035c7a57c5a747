package com.zenbevio.secure.model;

/**
 * One payment in progress: the order, the init result and the session the tasks share. The host
 * overrides onPayResult to receive the final result.
 */
public class OrderInfo {
    /**
     * Fields are public and the getters return them as they are, so each may be null until it is
     * set.
     */
    public CardDetail cardDetail;

    public PayInitResult payInitResult;

    public TokenInfo tokenInfo;

    public UserSession userSession;

    // The card the order is being paid with, if one is chosen.
    public BankCard card;

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    public PayInitResult getPayInitResult() {
        return payInitResult;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public BankCard getCard() {
        return card;
    }

    /**
     * Called when the payment ends (paid, timed out or unknown). Does nothing by default.
     */
    public void onPayResult(PayResult payResult) {
    }
}
