/*
 * Read-only snapshot of the logged-on user. Every field is a String with only a getter, so a value
 * the reply leaves out reads as null rather than as an empty string or a default code.
 */
package com.privoria.shipper.bean.my;

/**
 * The logged-on user: ids, names, member type and certification state (A passed, W waiting).
 */
public class LogonUserBean {

    private String userId;
    private String logonName;
    private String memberName;
    private String memberType;
    private String companyId;
    private String companyName;
    /**
     * Held as a String, so codes other than the two listed above are kept exactly as given.
     */
    private String verifyStatus;

    public String getUserId() {
        return userId;
    }

    public String getLogonName() {
        return logonName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }
}
