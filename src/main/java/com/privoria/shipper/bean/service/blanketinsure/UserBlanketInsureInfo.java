/*
 * Holds one vehicle-level entry of a blanket policy as plain getter and setter pairs with no logic
 * of its own. It covers the policy it belongs to, coverage type, goods, route, vehicle type, a
 * per-vehicle premium with its discounted amount, a note and two timestamps. Every setter stores
 * its argument unchanged, so no value is checked or derived here.
 */
package com.privoria.shipper.bean.service.blanketinsure;

public class UserBlanketInsureInfo {

    /**
     * Boxed fields start as null until set. The two timestamp fields are primitive long and read
     * as 0 when never set, so an unset time cannot be told apart from a stored zero.
     */
    private Long id;
    //保单id
    private Long insureId;
    //险种
    private Integer businessType;
    //货物名称
    private String goodsName;
    //经营路线
    private String businessRoute;
    //车辆类型
    private String carType;
    //保费（单车保费）
    private Double costTotal;
    //折扣后的费用
    private Double discountMoney;
    //特殊申请备注
    private String memo;
    //创建时间
    private long gmtCreate;
    //更新时间
    private long gmtUpdate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInsureId() {
        return insureId;
    }

    public void setInsureId(Long insureId) {
        this.insureId = insureId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBusinessRoute() {
        return businessRoute;
    }

    public void setBusinessRoute(String businessRoute) {
        this.businessRoute = businessRoute;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public Double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(Double costTotal) {
        this.costTotal = costTotal;
    }

    public Double getDiscountMoney() {
        return discountMoney;
    }

    /**
     * Kept apart from costTotal and never computed from it, so the discounted amount is whatever
     * the caller stored.
     */
    public void setDiscountMoney(Double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    /**
     * Quotes the String fields in single quotes and prints numbers bare. A null String shows as
     * 'null' inside the quotes, and the timestamps print as raw long values.
     */
    @Override
    public String toString() {
        return "UserBlanketInsureInfo{" +
                "id=" + id +
                ", insureId=" + insureId +
                ", businessType=" + businessType +
                ", goodsName='" + goodsName + '\'' +
                ", businessRoute='" + businessRoute + '\'' +
                ", carType='" + carType + '\'' +
                ", costTotal=" + costTotal +
                ", discountMoney=" + discountMoney +
                ", memo='" + memo + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtUpdate=" + gmtUpdate +
                '}';
    }
}
