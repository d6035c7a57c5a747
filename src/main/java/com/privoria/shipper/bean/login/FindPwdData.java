package com.privoria.shipper.bean.login;

/**
 * The account found for a password reset.
 */
public class FindPwdData {

    /**
     * Logon name and phone of the account found.
     */
    private String logonName;
    private String cell;

    public String getLogonName() {
        return logonName;
    }

    public String getCell() {
        return cell;
    }
}
