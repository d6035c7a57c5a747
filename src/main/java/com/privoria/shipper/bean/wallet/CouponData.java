/*
 * No code here assigns list or pages, so unless filled they stay null and 0.
 */
package com.privoria.shipper.bean.wallet;

import java.util.List;

/**
 * One page of coupons.
 */
public class CouponData {
    private List<Coupon> list;
    private int pages;

    public List<Coupon> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
