/*
 * Read-only row of the line list; unlike LoadtransBean, the detailed line record, it carries one
 * price and a favourite link instead of a price table.
 */
package com.privoria.shipper.bean.line;

/**
 * One transport line in the line list: route, carrier, phones, price, deal count and whether the
 * user collected it (favoritesId 0 when not).
 */
public class LineListBean {

    private int id;
    private String strCityName;
    private String endCityName;
    private String companyName;
    private String serverName;
    private String reachMode;
    /**
     * The row's single price, held as a double; the detail record keeps the full table in
     * PricesBean.
     */
    private double songhuoPrice;
    private int waybillCount;
    private int favoritesId;
    /**
     * The three phone numbers are separate fields, so each one can be null on its own.
     */
    private String contactTel;
    private String goodsChkTel;
    private String complaintTel;
    /**
     * A URL string to load, not image data.
     */
    private String facadePicUrl;

    public int getId() {
        return id;
    }

    public String getStrCityName() {
        return strCityName;
    }

    public String getEndCityName() {
        return endCityName;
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

    public double getSonghuoPrice() {
        return songhuoPrice;
    }

    public int getWaybillCount() {
        return waybillCount;
    }

    public int getFavoritesId() {
        return favoritesId;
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
}
