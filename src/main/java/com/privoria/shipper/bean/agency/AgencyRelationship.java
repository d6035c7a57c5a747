package com.privoria.shipper.bean.agency;

/**
 * The platform developer the user is linked to.
 */
public class AgencyRelationship {

    /**
     * The user name is the only detail kept of the developer.
     */
    private String userName;

    public String getUserName() {
        return userName;
    }
}
