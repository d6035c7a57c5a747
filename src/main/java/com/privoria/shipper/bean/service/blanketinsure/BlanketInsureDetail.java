/*
 * Pairs one UserInsureInfo with one UserBlanketInsureInfo so both travel as a single object; no
 * rule links the two, either may be null, and toString prints them through their own toString.
 */
package com.privoria.shipper.bean.service.blanketinsure;

/**
 * 详情 bean
 */
public class BlanketInsureDetail {
    private UserInsureInfo insureInfo;
    private UserBlanketInsureInfo blanketInfo;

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

    @Override
    public String toString() {
        return "BlanketInsureDetail{" +
                "insureInfo=" + insureInfo +
                ", blanketInfo=" + blanketInfo +
                '}';
    }
}
