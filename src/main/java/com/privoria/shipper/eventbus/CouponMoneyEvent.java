/*
 * Pairs a coupon amount with an Integer-to-Boolean map; the map reference is stored without
 * copying, so later changes by the sender are visible through getMap.
 */
package com.privoria.shipper.eventbus;

import java.util.Map;

public class CouponMoneyEvent {
    private double couponMoney;
    private Map<Integer,Boolean> map;
    public CouponMoneyEvent(double couponMoney,Map<Integer,Boolean> map){
        this.couponMoney=couponMoney;
        this.map=map;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }
}
