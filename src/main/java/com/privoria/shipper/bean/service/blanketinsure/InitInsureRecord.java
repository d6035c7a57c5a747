/*
 * Groups an insure info, a product and an insure record with an oldMoney amount, so they can be
 * handled as one object; nothing here relates oldMoney to the record.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class InitInsureRecord {
    private UserInsureInfo insureInfo;
    private UserInsureProduct insureProduct;
    private UserInsureRecord insureRecord;
    /**
     * Primitive double, so it defaults to 0.0 and can never be null; a stored 0.0 cannot be told
     * apart from an unset value.
     */
    private double oldMoney;

    public double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(double oldMoney) {
        this.oldMoney = oldMoney;
    }

    public UserInsureProduct getInsureProduct() {
        return insureProduct;
    }

    public void setInsureProduct(UserInsureProduct insureProduct) {
        this.insureProduct = insureProduct;
    }

    public UserInsureRecord getInsureRecord() {
        return insureRecord;
    }

    public void setInsureRecord(UserInsureRecord insureRecord) {
        this.insureRecord = insureRecord;
    }

    public UserInsureInfo getInsureInfo() {
        return insureInfo;
    }

    public void setInsureInfo(UserInsureInfo insureInfo) {
        this.insureInfo = insureInfo;
    }

    /**
     * Prints oldMoney first, in an order unlike the field declarations.
     */
    @Override
    public String toString() {
        return "InitInsureRecord{" +
                "oldMoney=" + oldMoney +
                ", insureProduct=" + insureProduct +
                ", insureRecord=" + insureRecord +
                ", insureInfo=" + insureInfo +
                '}';
    }
}
