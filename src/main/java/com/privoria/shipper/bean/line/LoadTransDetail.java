/*
 * Pairs a LoadtransBean with a UserBean held in guser; both start null, are set and read through
 * plain accessors, and are printed through their own toString.
 */
package com.privoria.shipper.bean.line;

import com.privoria.shipper.bean.my.UserBean;

public class LoadTransDetail {
    private LoadtransBean loadtrans;
    /**
     * The accessors keep the g prefix, as getGuser and setGuser, so the bean property name is
     * guser.
     */
    private UserBean guser;


    public LoadtransBean getLoadtrans() {
        return loadtrans;
    }

    public void setLoadtrans(LoadtransBean loadtrans) {
        this.loadtrans = loadtrans;
    }

    public UserBean getGuser() {
        return guser;
    }

    public void setGuser(UserBean guser) {
        this.guser = guser;
    }

    @Override
    public String toString() {
        return "LoadTransDetail{" +
                "loadtrans=" + loadtrans +
                ", guser=" + guser +
                '}';
    }
}
