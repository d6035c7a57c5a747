/*
 * Mutable record of one frozen-deposit entry. It holds the deposit it belongs to, the frozen
 * amount and type, when it was frozen, the deposit totals before and after, a business type, the
 * owning user and a status. Setters store values as given, and nothing ties depositTotalAfter to
 * depositTotalBefore and depositFrozenNum. Unset numbers read 0 and unset text reads null.
 */
package com.privoria.shipper.bean.wallet;

public class Unfreeze {
    private int id;
    /**
     * gmtCreate and depositFrozenDate are separate longs that are set independently. Neither is
     * filled from the other.
     */
    private long gmtCreate;
    /**
     * An int reference to the deposit. An entry never linked to a deposit reads 0 here.
     */
    private int depositId;
    /**
     * A double amount that accepts any value, including a negative one. No sign or range check is
     * made against the totals.
     */
    private double depositFrozenNum;
    private String depositFrozenType;
    private long depositFrozenDate;
    private double depositTotalBefore;
    private double depositTotalAfter;
    private String businessType;
    private String userId;
    /**
     * Status is kept as free text here, unlike the int status codes in StatisticsList, so
     * comparisons must use string equality and an unset status is null.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getDepositId() {
        return depositId;
    }

    public void setDepositId(int depositId) {
        this.depositId = depositId;
    }

    public double getDepositFrozenNum() {
        return depositFrozenNum;
    }

    public void setDepositFrozenNum(double depositFrozenNum) {
        this.depositFrozenNum = depositFrozenNum;
    }

    public String getDepositFrozenType() {
        return depositFrozenType;
    }

    public void setDepositFrozenType(String depositFrozenType) {
        this.depositFrozenType = depositFrozenType;
    }

    public long getDepositFrozenDate() {
        return depositFrozenDate;
    }

    public void setDepositFrozenDate(long depositFrozenDate) {
        this.depositFrozenDate = depositFrozenDate;
    }

    public double getDepositTotalBefore() {
        return depositTotalBefore;
    }

    public void setDepositTotalBefore(double depositTotalBefore) {
        this.depositTotalBefore = depositTotalBefore;
    }

    public double getDepositTotalAfter() {
        return depositTotalAfter;
    }

    public void setDepositTotalAfter(double depositTotalAfter) {
        this.depositTotalAfter = depositTotalAfter;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Text fields are printed in single quotes and numbers bare, in declaration order. A frozen
     * amount of 12000000.0 shows as 1.2E7.
     */
    @Override
    public String toString() {
        return "Unfreeze{" +
                "id=" + id +
                ", gmtCreate=" + gmtCreate +
                ", depositId=" + depositId +
                ", depositFrozenNum=" + depositFrozenNum +
                ", depositFrozenType='" + depositFrozenType + '\'' +
                ", depositFrozenDate=" + depositFrozenDate +
                ", depositTotalBefore=" + depositTotalBefore +
                ", depositTotalAfter=" + depositTotalAfter +
                ", businessType='" + businessType + '\'' +
                ", userId='" + userId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
