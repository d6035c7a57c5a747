/*
 * Carries the starting data for a blanket insurance: a product, the insure info and a discount
 * flag, with no logic beyond get and set.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class InitBlanketInsure {
    private UserInsureProduct insureProduct;
    private UserInsureInfo insureInfo;
    /**
     * Primitive boolean defaulting to false, so an object built without setting it reports no
     * discount.
     */
    private boolean hasDiscount;

    public UserInsureProduct getInsureProduct() {
        return insureProduct;
    }

    public void setInsureProduct(UserInsureProduct insureProduct) {
        this.insureProduct = insureProduct;
    }

    public UserInsureInfo getInsureInfo() {
        return insureInfo;
    }

    public void setInsureInfo(UserInsureInfo insureInfo) {
        this.insureInfo = insureInfo;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    @Override
    public String toString() {
        return "InitBlanketInsure{" +
                "insureProduct=" + insureProduct +
                ", insureInfo=" + insureInfo +
                ", hasDiscount=" + hasDiscount +
                '}';
    }
}
