package com.zenbevio.secure.model;

import org.json.JSONObject;

/**
 * The order and device facts the host app hands to the pay SDK; every request's base parameters
 * are read from it.
 */
public class CardDetail {
    /**
     * Every field starts as null, and secureMode starts as false, until the host sets it.
     */
    public String extraParam;

    // "2" sends the requests to the pay server, any other value to the main server.
    public String flagPayProduct;

    public String deviceSeed;

    public String seedPrefix;

    public String defaultSeedPrefix;

    public String userId;

    public String idType;

    public String bankVersionKey;

    public String fundNo;

    public String bindMobile;

    public String idNo;

    public String latitude;

    public String longitude;

    public String stationInfo;

    public boolean secureMode;

    // Extra request fields; each non-empty value is copied into the init requests.
    public JSONObject extraParams;
}
