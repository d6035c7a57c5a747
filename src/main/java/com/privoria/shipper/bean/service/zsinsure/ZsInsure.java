/*
 * Pairs a UserInsureT with a UserInsureProduct. Each is stored and returned by reference without
 * checks, and both start as null.
 */
package com.privoria.shipper.bean.service.zsinsure;

import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

public class ZsInsure {
    private UserInsureT insureT;
    /**
     * The product accessors carry this field's exact spelling, insurePorduct, so any code reading
     * or writing the product must use that spelling.
     */
    private UserInsureProduct insurePorduct;

    public UserInsureT getInsureT() {
        return insureT;
    }

    public void setInsureT(UserInsureT insureT) {
        this.insureT = insureT;
    }

    public UserInsureProduct getInsurePorduct() {
        return insurePorduct;
    }

    public void setInsurePorduct(UserInsureProduct insurePorduct) {
        this.insurePorduct = insurePorduct;
    }

    @Override
    public String toString() {
        return "ZsInsure{" +
                "insureT=" + insureT +
                ", insurePorduct=" + insurePorduct +
                '}';
    }
}
