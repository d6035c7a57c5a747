package com.privoria.shipper.bean.invite;

/**
 * One commission earned by inviting: type 1 or 2, the service, the invited user, the bonus
 * in yuan and when.
 */
public class InvitationCommission {

    /**
     * Holds 1 or 2; other values are not rejected here.
     */
    private int type;
    private String serverTypeName;
    private String invitedUserName;
    /**
     * Bonus in yuan, as a double.
     */
    private double bonus;
    private long gmtCreate;

    public int getType() {
        return type;
    }

    public String getServerTypeName() {
        return serverTypeName;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public double getBonus() {
        return bonus;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}
