/*
 * Holds a product together with two fee values, singleFee and fee; it performs no calculation and
 * only carries values that are set on it.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class InsureCalculator {
    private UserInsureProduct insureProduct;
    /**
     * Both fees are Double and may be null; nothing here ties fee to singleFee.
     */
    private Double singleFee;
    private Double fee;

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public UserInsureProduct getInsureProduct() {
        return insureProduct;
    }

    public void setInsureProduct(UserInsureProduct insureProduct) {
        this.insureProduct = insureProduct;
    }

    public Double getSingleFee() {
        return singleFee;
    }

    public void setSingleFee(Double singleFee) {
        this.singleFee = singleFee;
    }

    @Override
    public String toString() {
        return "InsureCalculator{" +
                "fee=" + fee +
                ", insureProduct=" + insureProduct +
                ", singleFee=" + singleFee +
                '}';
    }
}
