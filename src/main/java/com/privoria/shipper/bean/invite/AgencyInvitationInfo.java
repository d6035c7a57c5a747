/*
 * Plain mutable record of one invitation row: two strings, a long gmtCreate, two int counts and a
 * double total, each exposed through an unchecked get/set pair. Unlike the other holders, it
 * defines no toString, so printing it gives Object's default class name and hash form.
 */
package com.privoria.shipper.bean.invite;

public class AgencyInvitationInfo {

    private String invitedPhone;
    private long gmtCreate;
    private String invitedUserName;
    private int num;
    /**
     * Nothing ties successNum to num; setSuccessNum accepts a value larger than num.
     */
    private int successNum;
    /**
     * A double, so a sum of decimal amounts can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double bonusTotal;

    public String getInvitedPhone() {
        return invitedPhone;
    }

    public void setInvitedPhone(String invitedPhone) {
        this.invitedPhone = invitedPhone;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public void setInvitedUserName(String invitedUserName) {
        this.invitedUserName = invitedUserName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public double getBonusTotal() {
        return bonusTotal;
    }

    public void setBonusTotal(double bonusTotal) {
        this.bonusTotal = bonusTotal;
    }
}
