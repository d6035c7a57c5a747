/*
 * Groups a LogonUserBean, a LoadTransDetail and an address string in one mutable holder with
 * get/set pairs and toString; nothing is validated, and unset members read as null.
 */
package com.privoria.shipper.bean.line;

import com.privoria.shipper.bean.my.LogonUserBean;

public class LineDetailData {
    private LogonUserBean logonUser;
    /**
     * The accessors are getLoadtransDetail and setLoadtransDetail, named after this field with a
     * lowercase t rather than after the LoadTransDetail type.
     */
    private LoadTransDetail loadtransDetail;
    private String address;


    public LogonUserBean getLogonUser() {
        return logonUser;
    }

    public void setLogonUser(LogonUserBean logonUser) {
        this.logonUser = logonUser;
    }

    public LoadTransDetail getLoadtransDetail() {
        return loadtransDetail;
    }

    public void setLoadtransDetail(LoadTransDetail loadtransDetail) {
        this.loadtransDetail = loadtransDetail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Prints address before loadtransDetail, which is not declaration order.
        return "LineDetailData{" +
                "logonUser=" + logonUser +
                ", address='" + address + '\'' +
                ", loadtransDetail=" + loadtransDetail +
                '}';
    }
}
