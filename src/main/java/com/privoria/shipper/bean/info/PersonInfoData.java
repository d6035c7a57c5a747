/*
 * Pairs a PersonBean with a LogonUserBean in one mutable holder; each setter stores the reference
 * it is given, and each getter returns it, or null until it is set.
 */
package com.privoria.shipper.bean.info;

import com.privoria.shipper.bean.my.LogonUserBean;
import com.privoria.shipper.bean.my.PersonBean;

public class PersonInfoData {
    private PersonBean person;
    private LogonUserBean logonUser;

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    public LogonUserBean getLogonUser() {
        return logonUser;
    }

    public void setLogonUser(LogonUserBean logonUser) {
        this.logonUser = logonUser;
    }

    @Override
    public String toString() {
        // Delegates to each member's own toString; a member that is null appears as the text null.
        return "PersonInfoData{" +
                "person=" + person +
                ", logonUser=" + logonUser +
                '}';
    }

}
