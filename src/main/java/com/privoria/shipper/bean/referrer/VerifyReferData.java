package com.privoria.shipper.bean.referrer;

/**
 * The user found when a referrer's logon name is checked.
 */
public class VerifyReferData {
    /**
     * The fields stay null unless the reply fills them, so check userId before use.
     */
    private String userId;
    private String realName;
    private String cell;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getCell() {
        return cell;
    }
}
