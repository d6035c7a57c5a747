/*
 * Read-only detail of one line that goes beyond the list row: it adds the company id, spells out
 * the start, transit and end areas, and replaces the single price with a list of PricesBean rows.
 */
package com.privoria.shipper.bean.line;

import java.util.List;

/**
 * The carrier and route of a transport line in detail, with its price table.
 */
public class LoadtransBean {

    private long companyId;
    private String companyName;
    private String serverName;
    private String reachMode;
    private String transitArea;
    /**
     * Days and hours come as separate strings, not numbers, so combining them into one duration
     * means parsing both.
     */
    private String arrivalTimeDay;
    private String arrivalTimeHour;
    private String startArea;
    /**
     * County names come as one string for each end rather than as a list; splitting them depends
     * on the separator the server uses.
     */
    private String startCountyNames;
    private String endArea;
    private String endCountyNames;
    private String contactTel;
    private String goodsChkTel;
    private String complaintTel;
    private String facadePicUrl;
    /**
     * A list, so one line can carry several PricesBean rows; check it for null or empty before
     * taking the first row.
     */
    private List<PricesBean> prices;

    public long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getReachMode() {
        return reachMode;
    }

    public String getTransitArea() {
        return transitArea;
    }

    public String getArrivalTimeDay() {
        return arrivalTimeDay;
    }

    public String getArrivalTimeHour() {
        return arrivalTimeHour;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getStartCountyNames() {
        return startCountyNames;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getEndCountyNames() {
        return endCountyNames;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getGoodsChkTel() {
        return goodsChkTel;
    }

    public String getComplaintTel() {
        return complaintTel;
    }

    public String getFacadePicUrl() {
        return facadePicUrl;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }
}
