/*
 * Holds payment data: type and code strings, a balance and an amount as doubles, a numeric
 * business id, an optional list of CouponInfo entries and a PayWay with per-channel int values. It
 * only stores and prints values; nothing here computes amt from balanceNum or applies coupons.
 */
package com.privoria.shipper.bean;

import com.privoria.shipper.bean.coupon.CouponInfo;

import java.util.List;

public class PayInfoData {

    /**
     * payType : 02
     * code : 00
     * balanceNum : 1000000
     * application : INVOICE
     * businessId : 1
     * amt : 1000
     *       payway{"PURSE":0,"TENPAY":1,"RXT":0}
     */

    private String payType;
    /**
     * code and payType are Strings, so sample values such as "02" and "00" keep their leading zero
     * instead of becoming 2 and 0.
     */
    private String code;
    private double balanceNum;
    private String application;
    private long businessId;
    private double amt;
    /**
     * Null until setCouponInfo runs; the setter keeps the caller's list itself, so later changes
     * to that list show here.
     */
    private List<CouponInfo> couponInfo;
    private PayWay payway;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(double balanceNum) {
        this.balanceNum = balanceNum;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public PayWay getPayway() {
        return payway;
    }

    public void setPayway(PayWay payway) {
        this.payway = payway;
    }

    public List<CouponInfo> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(List<CouponInfo> couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * Prints couponInfo and payway through their own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "PayInfoData{" +
                "payType='" + payType + '\'' +
                ", code='" + code + '\'' +
                ", balanceNum=" + balanceNum +
                ", application='" + application + '\'' +
                ", businessId=" + businessId +
                ", amt=" + amt +
                ", couponInfo=" + couponInfo +
                ", payway=" + payway +
                '}';
    }
}
