package com.privoria.shipper.bean.certification;

import com.privoria.shipper.bean.my.LogonUserBean;

/**
 * The certification state of the user, read from the logged-on user.
 */
public class CertificationData {

    /**
     * The state is read from this user object.
     */
    private LogonUserBean logonUser;

    public LogonUserBean getLogonUser() {
        return logonUser;
    }
}
