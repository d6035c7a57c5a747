package com.zenbevio.secure.ui;

import android.text.TextUtils;

import com.zenbevio.secure.model.BankCard;

/**
 * The card rules of the card list.
 */
public class CardChecker {

    /**
     * Two cards are the same when both have the same agreement number, or, lacking one, the same
     * card number.
     */
    public static boolean isSameCard(BankCard card, BankCard other) {
        if (card == null || other == null) {
            return false;
        }
        // The agreement number decides only when both cards have one. If either card lacks it, the
        // card numbers are compared instead.
        if (!TextUtils.isEmpty(card.agreementNo) && !TextUtils.isEmpty(other.agreementNo)) {
            return card.agreementNo.equals(other.agreementNo);
        }
        // Two cards that both lack a card number are never the same.
        return !TextUtils.isEmpty(card.cardNo) && card.cardNo.equals(other.cardNo);
    }

    /**
     * A card the user paid with recently ("1") is labelled in the list.
     */
    public static boolean isHighlighted(BankCard card) {
        return card != null && "1".equals(card.recentlyUsed);
    }
}
