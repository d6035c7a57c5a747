/*
 * Bundles what an edit of a blanket insurance carries: the product, the general insure info, the
 * blanket-specific info, a referrer string and a discount flag. It has every field of
 * InitBlanketInsure plus blanketInfo and referrer; all accessors are plain get and set.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class EditBlanketInsure {
    private UserInsureProduct insureProduct;
    private UserInsureInfo insureInfo;
    private UserBlanketInsureInfo blanketInfo;
    /**
     * A plain String, not a ReferrerData object; no format is checked.
     */
    private String referrer;
    /**
     * Primitive boolean, so it defaults to false and an unset flag reads as no discount; with the
     * isHasDiscount getter, JavaBeans introspection sees the property as hasDiscount.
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

    public UserBlanketInsureInfo getBlanketInfo() {
        return blanketInfo;
    }

    public void setBlanketInfo(UserBlanketInsureInfo blanketInfo) {
        this.blanketInfo = blanketInfo;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    @Override
    public String toString() {
        return "EditBlanketInsure{" +
                "insureProduct=" + insureProduct +
                ", insureInfo=" + insureInfo +
                ", blanketInfo=" + blanketInfo +
                ", referrer='" + referrer + '\'' +
                ", hasDiscount=" + hasDiscount +
                '}';
    }
}
