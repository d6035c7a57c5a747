package com.privoria.shipper.bean.user;

/**
 * A sub user the logged-in user can switch to.
 */
public class Guser {
    /**
     * A String id, unlike the Long ids of the other beans, so compare it with equals.
     */
    private String userId;
    private String realName;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }
}
