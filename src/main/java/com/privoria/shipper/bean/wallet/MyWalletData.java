/*
 * Groups the logged-in user bean, a VipCenter and the boolean subPswFlag into one holder. The two
 * objects are stored by reference and start as null, and the flag starts false.
 */
package com.privoria.shipper.bean.wallet;

import com.privoria.shipper.bean.my.LogonUserBean;

public class MyWalletData {
    private LogonUserBean logonUser;
    private VipCenter vipCenter;
    private boolean subPswFlag;

    public LogonUserBean getLogonUser() {
        return logonUser;
    }

    public void setLogonUser(LogonUserBean logonUser) {
        this.logonUser = logonUser;
    }

    /**
     * The boolean accessor uses the is-prefix form, isSubPswFlag, while the object accessors use
     * the get form.
     */
    public boolean isSubPswFlag() {
        return subPswFlag;
    }

    public void setSubPswFlag(boolean subPswFlag) {
        this.subPswFlag = subPswFlag;
    }

    public VipCenter getVipCenter() {
        return vipCenter;
    }

    public void setVipCenter(VipCenter vipCenter) {
        this.vipCenter = vipCenter;
    }

    /**
     * Prints both objects through their own toString, so a null logonUser or vipCenter shows as
     * null.
     */
    @Override
    public String toString() {
        return "MyWalletData{" +
                "logonUser=" + logonUser +
                ", vipCenter=" + vipCenter +
                ", subPswFlag=" + subPswFlag +
                '}';
    }
}
