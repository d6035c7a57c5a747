package com.privoria.shipper.bean.coupon;

import java.io.Serializable;

/**
 * A coupon of the user: its id, its type (which carries the discount) and whether it is picked
 * for the payment at hand; lists of them are passed on to other screens in an Intent.
 */
public class CouponInfo implements Serializable {

    private long id;
    private CouponType couponType;
    /**
     * Screen state; being Serializable it survives when a list is passed on in an Intent.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The kind of a coupon: the sum in yuan it takes off the price.
     */
    public static class CouponType implements Serializable {

        /**
         * A sum in yuan, not a rate: 10.0 off 100.0 leaves 90.0. CouponType must stay Serializable
         * or passing a CouponInfo fails.
         */
        private double discount;

        public double getDiscount() {
            return discount;
        }
    }
}
