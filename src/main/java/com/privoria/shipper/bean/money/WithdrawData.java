/*
 * Holds the values of one withdrawal request or reply as a mutable bean: pay type, business id,
 * code, coupon choice and id, balance, password, total fee, message and order id. Five of the
 * fields are typed Object, so they accept any value and their getters carry no type; callers must
 * check with instanceof or cast before use.
 */
package com.privoria.shipper.bean.money;

/**
 * 提现业务
 */

public class WithdrawData {

    private String payType;
    /**
     * A primitive long, so it reads 0 until set rather than null.
     */
    private long businessId;
    private String code;
    /**
     * A plain flag kept apart from couponId; setting one does not change the other.
     */
    private boolean coupon;
    private Object couponId;
    /**
     * Stored as int, so only whole numbers can be held here.
     */
    private int balance;
    private Object password;
    private Object totalFee;
    private Object msg;
    private Object orderId;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Object totalFee) {
        this.totalFee = totalFee;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Concatenates every field; Object fields print through their own toString, and null ones
        // print as null.
        return "WithdrawData{" +
                "payType='" + payType + '\'' +
                ", businessId=" + businessId +
                ", code='" + code + '\'' +
                ", coupon=" + coupon +
                ", couponId=" + couponId +
                ", balance=" + balance +
                ", password=" + password +
                ", totalFee=" + totalFee +
                ", msg=" + msg +
                ", orderId=" + orderId +
                '}';
    }
}
