package com.privoria.shipper.bean.yinlian;

/**
 * Bank data found for a card number before binding it.
 */
public class ValidCardNo {
    private String bankFlag;
    private String cardType;
    private String bankName;
    /**
     * Kept as given; nothing here checks it is a usable image address.
     */
    private String bankImg;

    public String getBankFlag() {
        return bankFlag;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankImg() {
        return bankImg;
    }
}
