/*
 * Read-only record of one introduced client, with contact, fee, status and the list of deals; the
 * class has no setters.
 */
package com.privoria.shipper.bean.client;

import java.util.List;

/**
 * A client the user introduced: contact, company, memo, fee, state (1 to 5) and the deals made.
 */
public class Client {

    private long id;
    private String clientName;
    private String clientPhone;
    private String orgName;
    private String memo;
    /**
     * This dealContent is separate from the dealContent of each IntroduceDeal in the list.
     */
    private String dealContent;
    /**
     * Held as a double, so a value such as 0.1 is stored only approximately.
     */
    private double fee;
    /**
     * Kept as a raw long, so callers format the time themselves.
     */
    private long gmtCreate;
    private int status;
    private List<IntroduceDeal> introduceDealList;

    public long getId() {
        return id;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getMemo() {
        return memo;
    }

    public String getDealContent() {
        return dealContent;
    }

    public double getFee() {
        return fee;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public List<IntroduceDeal> getIntroduceDealList() {
        return introduceDealList;
    }
}
