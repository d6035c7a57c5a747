/*
 * Carries one market supply row read-only; unlike PublishSupplyList it keeps id as an int and
 * weight and volume as doubles.
 */
package com.privoria.shipper.bean.supply;

/**
 * A supply of the market list; goodsType "PW" and "HF" count by weight, others by volume.
 */
public class AllSupplyData {
    /**
     * An int id cannot hold values above 2147483647, which a Long id elsewhere could.
     */
    private int id;
    private long gmtCreate;
    private long shipmentTime;
    private String currentUserName;
    private String goodsName;
    private String goodsType;
    /**
     * Both weight and volume are always present and default to 0, so a caller picks one by
     * goodsType; for example a "PW" row is shown by goodsWeight even if goodsVolume is also
     * nonzero.
     */
    private double goodsWeight;
    private double goodsVolume;
    private String strArea;
    private String endArea;
    private String goodsPhone;

    public int getId() {
        return id;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getShipmentTime() {
        return shipmentTime;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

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

    public String getStrArea() {
        return strArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getGoodsPhone() {
        return goodsPhone;
    }
}
