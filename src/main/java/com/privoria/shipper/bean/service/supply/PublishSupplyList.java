/*
 * Carries one published supply row read-only: its id, creation and shipment times, goods name,
 * type, weight and volume, route ends, contact phone and the fstatus code.
 */
package com.privoria.shipper.bean.service.supply;

/**
 * A supply published by the user; fstatus "W" marks one still waiting.
 */
public class PublishSupplyList {
    /**
     * Boxed Long, so id can be null, unlike the primitive times, which default to 0 when unset.
     */
    private Long id;
    private long gmtCreate;
    private long shipmentTime;
    private String goodsName;
    private String goodsType;
    /**
     * Weight and volume are kept as text here, not numbers, so callers must parse them before any
     * arithmetic or show them as given.
     */
    private String goodsWeight;
    private String goodsVolume;
    private String strArea;
    private String endArea;
    private String goodsPhone;
    private String fstatus;

    public Long getId() {
        return id;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getShipmentTime() {
        return shipmentTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsVolume() {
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

    public String getFstatus() {
        return fstatus;
    }
}
