/*
 * Holds the two values of a password-recovery code request, a logon name and an alert cell, with
 * plain getters and setters.
 */
package com.privoria.shipper.bean.login;

public class FindPwdCodeData {

    private String logonName;
    private String alertCell;

    public String getLogonName() {
        return logonName;
    }

    public void setLogonName(String logonName) {
        this.logonName = logonName;
    }

    public String getAlertCell() {
        return alertCell;
    }

    public void setAlertCell(String alertCell) {
        this.alertCell = alertCell;
    }

    @Override
    public String toString() {
        // Prints both values in quotes; a field that was never set prints as 'null'.
        return "FindPwdCodeData{" +
                "logonName='" + logonName + '\'' +
                ", alertCell='" + alertCell + '\'' +
                '}';
    }
}
