/*
 * Holds a fee together with the product and insure info it relates to; there is no logic beyond
 * get and set.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class RegisterFeeBean {
    /**
     * A Double that may be null; nothing here derives it from the product or info.
     */
    private Double fee;
    /**
     * Named userInsureProduct and userInsureInfo, unlike the insureProduct and insureInfo used
     * elsewhere, so bean property names differ.
     */
    private UserInsureProduct userInsureProduct;
    private UserInsureInfo userInsureInfo;

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public UserInsureProduct getUserInsureProduct() {
        return userInsureProduct;
    }

    public void setUserInsureProduct(UserInsureProduct userInsureProduct) {
        this.userInsureProduct = userInsureProduct;
    }

    public UserInsureInfo getUserInsureInfo() {
        return userInsureInfo;
    }

    public void setUserInsureInfo(UserInsureInfo userInsureInfo) {
        this.userInsureInfo = userInsureInfo;
    }

    @Override
    public String toString() {
        return "RegisterFeeBean{" +
                "fee=" + fee +
                ", userInsureProduct=" + userInsureProduct +
                ", userInsureInfo=" + userInsureInfo +
                '}';
    }
}
