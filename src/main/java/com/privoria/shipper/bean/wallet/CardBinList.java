package com.privoria.shipper.bean.wallet;

/**
 * A card bound with LianLian; noAgree is the agreement number used to pay with it.
 */
public class CardBinList {
    private String bankName;
    private String cardNo;
    /**
     * Pass this, not cardNo, when paying with the card.
     */
    private String noAgree;

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getNoAgree() {
        return noAgree;
    }
}
