package com.privoria.shipper.bean.order;

/**
 * One goods line of an order. goodsType is a freight code ("PW" and "HF" by weight in tons, "LF" by
 * volume in cubic metres).
 */
public class OrderDetail {
    private String goodsName;
    private String goodsType;
    /**
     * Which of weight and volume applies follows goodsType; a double field that is not set stays
     * 0.0.
     */
    private double goodsWeight;
    private double goodsVolume;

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
}
