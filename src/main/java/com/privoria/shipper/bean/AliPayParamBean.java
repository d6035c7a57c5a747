package com.privoria.shipper.bean;

/**
 * The answer of the LianLian recharge request: the payment parameters to hand to the pay SDK,
 * or a message when the request was refused.
 */
public class AliPayParamBean {

    /**
     * Payment parameters handed on to the pay SDK.
     */
    private String llpayApply;
    /**
     * Read when the request was refused instead.
     */
    private String message;

    public String getLlpayApply() {
        return llpayApply;
    }

    public String getMessage() {
        return message;
    }
}
