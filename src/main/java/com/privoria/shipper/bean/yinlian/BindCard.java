/*
 * Read-only card record; the boxed id may be null, and nothing here masks or checks cardNo.
 */
package com.privoria.shipper.bean.yinlian;

/**
 * A bank card bound through UnionPay.
 */
public class BindCard {
    private Long id;
    private String bankName;
    private String cardNo;

    public Long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
