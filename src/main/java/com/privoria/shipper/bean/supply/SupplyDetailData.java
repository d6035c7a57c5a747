/*
 * Carries the full detail of one supply, read-only: goods facts and shipment time, each route end
 * as province, city and county codes plus a readable area name, the contact person and phone, a
 * description, and the parentUserName and workAddress text fields.
 */
package com.privoria.shipper.bean.supply;

/**
 * Detail of one supply. Codes are area codes, strArea and endArea their names; shipmentTime is
 * epoch millis.
 */
public class SupplyDetailData {
    private String goodsName;
    private String goodsType;
    /**
     * Both doubles default to 0, so an absent weight or volume cannot be told apart from a real
     * zero.
     */
    private double goodsWeight;
    private double goodsVolume;
    /**
     * A long of epoch millis; if left unset it is 0, which would format as the epoch start rather
     * than as an empty value.
     */
    private long shipmentTime;
    /**
     * The three codes and the area name are independent fields; nothing here keeps them
     * consistent, so a changed code does not update strArea, and the same holds for the end
     * fields.
     */
    private String strProvince;
    private String strCity;
    private String strCounty;
    private String strArea;
    private String endProvince;
    private String endCity;
    private String endCounty;
    private String endArea;
    private String goodsPerson;
    private String goodsPhone;
    private String goodsDesc;
    private String parentUserName;
    private String workAddress;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public double getGoodsVolume() {
        return goodsVolume;
    }

    public long getShipmentTime() {
        return shipmentTime;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public String getStrCounty() {
        return strCounty;
    }

    public String getStrArea() {
        return strArea;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getGoodsPerson() {
        return goodsPerson;
    }

    public String getGoodsPhone() {
        return goodsPhone;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public String getWorkAddress() {
        return workAddress;
    }
}
