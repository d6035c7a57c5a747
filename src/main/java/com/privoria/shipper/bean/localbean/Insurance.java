/*
 * Holds one shipment insurance form as a mutable, Serializable bean: the goods, the route and
 * carry date, the carrier, the insured person, the beneficiary, the phone and the money figures.
 * Apart from insureType and activityFlag, every value is kept as text, so weights, amounts, rates
 * and dates stay exactly as the caller sets them, with no parsing, checks or arithmetic between
 * them.
 */
package com.privoria.shipper.bean.localbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written by the older shape then fail to
 * deserialize.
 */
public class Insurance implements Serializable {

    /**
     * Null until set; nothing in this class creates or checks it.
     */
    private String id;


    /**
     * Independent of id; neither value is derived from or checked against the other.
     */
    private String detailId;
    /**
     * A primitive, so a fresh object reports false until setActivityFlag(true) is called.
     */
    private boolean activityFlag;

    //货物类型
    private int insureType;

    //货物名称
    private String goodsName;

    //货物重量
    private String goodsWeight;

    //货物单位
    private String goodsUnit;

    //运费
    private String freightCost;

    //发货日期
    private String carryDate;

    //始发地
    private String startArea;

    //目的地
    private String endArea;

    //承运人
    private String carrier;

    //被保险人姓名
    private String insuerusername;

    //受益人
    private String benefitMan;

    //投保金额
    private String insuerMoney;

    //投保费率
    private String insuerFee;

    //手机号
    private String phone;

    //总费
    private String allMoney;

    //保险费
    private String sendMoney;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public boolean isActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(boolean activityFlag) {
        this.activityFlag = activityFlag;
    }

    public int getInsureType() {
        return insureType;
    }

    /**
     * No range check is made, and a fresh object reports 0 until this is called, so 0 cannot be
     * told apart from unset.
     */
    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(String freightCost) {
        this.freightCost = freightCost;
    }

    public String getCarryDate() {
        return carryDate;
    }

    public void setCarryDate(String carryDate) {
        this.carryDate = carryDate;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getInsuerusername() {
        return insuerusername;
    }

    public void setInsuerusername(String insuerusername) {
        this.insuerusername = insuerusername;
    }

    public String getBenefitMan() {
        return benefitMan;
    }

    public void setBenefitMan(String benefitMan) {
        this.benefitMan = benefitMan;
    }

    public String getInsuerMoney() {
        return insuerMoney;
    }

    /**
     * Stores the text as given: allMoney and sendMoney are not recomputed from insuerMoney and
     * insuerFee here, so whoever changes one of these must set the others to match.
     */
    public void setInsuerMoney(String insuerMoney) {
        this.insuerMoney = insuerMoney;
    }

    public String getInsuerFee() {
        return insuerFee;
    }

    public void setInsuerFee(String insuerFee) {
        this.insuerFee = insuerFee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(String sendMoney) {
        this.sendMoney = sendMoney;
    }
}
