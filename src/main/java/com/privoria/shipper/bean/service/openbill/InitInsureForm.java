/*
 * A mutable holder for one insurance form record: private fields, each reached through a matching
 * getter and setter, plus a toString that prints every field. No method computes or checks
 * anything, so setters accept any value, including null strings or lists and negative amounts.
 * Callers must keep related fields such as insuerpay, insuerfee and favourableInsurance consistent
 * themselves. Fields never set keep Java defaults: 0 for the numbers, false for activityFlag, and
 * null for the strings, userInsureDetailT and details. No call order is required, since any getter
 * may run before or after any setter.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

/**
 * 运货险
 */

public class InitInsureForm {

    /**
     * Numeric key of the form; it stays 0 until setId is called, so an unset id cannot be told
     * apart from a real id of 0.
     */
    private int id;
    private String userId;
    private String insuerusername;
    private String insuernumber;
    private String insurant;
    private String fromaddress;
    private String endaddress;
    /**
     * Held as a plain long, not a date type; the class neither converts nor checks it, so its unit
     * is whatever the caller stores.
     */
    private long startdate;
    private String carriagetool;
    private String carriagenum;
    /**
     * Both insuerpay and insuerfee are doubles stored exactly as passed; nothing here derives one
     * from the other or rounds either.
     */
    private double insuerpay;
    private double insuerfee;
    /**
     * gmtCreate and gmtPaid are plain longs that read 0 until set, and the class does not require
     * gmtPaid to come after gmtCreate.
     */
    private long gmtCreate;
    /**
     * An int status with no allowed range defined here; any value, including a negative one, is
     * kept.
     */
    private int status;
    private long gmtPaid;
    /**
     * favourableInsurance and freightCost are stored on their own; neither is subtracted from or
     * added to insuerfee or any other field.
     */
    private double favourableInsurance;
    private double freightCost;
    private String sendphone;

    /**
     * A single InitInsureDetail kept apart from the details list below; setting one never changes
     * the other, so a caller that reads both must fill both.
     */
    private InitInsureDetail userInsureDetailT;
    private int insureType;//投保类型
    /**
     * Read through isActivityFlag rather than a get-prefixed method, the usual accessor form for a
     * boolean property.
     */
    private boolean activityFlag;
    private String salesmanUserId;//业务员用户id
    private String salesmanName;//业务员姓名
    private String goodsName;//货物名称
    private List<InitInsureDetail> details;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInsuerusername() {
        return insuerusername;
    }

    public void setInsuerusername(String insuerusername) {
        this.insuerusername = insuerusername;
    }

    public String getInsuernumber() {
        return insuernumber;
    }

    public void setInsuernumber(String insuernumber) {
        this.insuernumber = insuernumber;
    }

    public String getInsurant() {
        return insurant;
    }

    public void setInsurant(String insurant) {
        this.insurant = insurant;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public void setEndaddress(String endaddress) {
        this.endaddress = endaddress;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public String getCarriagetool() {
        return carriagetool;
    }

    public void setCarriagetool(String carriagetool) {
        this.carriagetool = carriagetool;
    }

    public String getCarriagenum() {
        return carriagenum;
    }

    public void setCarriagenum(String carriagenum) {
        this.carriagenum = carriagenum;
    }

    public double getInsuerpay() {
        return insuerpay;
    }

    public void setInsuerpay(double insuerpay) {
        this.insuerpay = insuerpay;
    }

    public double getInsuerfee() {
        return insuerfee;
    }

    public void setInsuerfee(double insuerfee) {
        this.insuerfee = insuerfee;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(long gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public double getFavourableInsurance() {
        return favourableInsurance;
    }

    public void setFavourableInsurance(double favourableInsurance) {
        this.favourableInsurance = favourableInsurance;
    }

    public double getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(double freightCost) {
        this.freightCost = freightCost;
    }

    public InitInsureDetail getUserInsureDetailT() {
        return userInsureDetailT;
    }

    public void setUserInsureDetailT(InitInsureDetail userInsureDetailT) {
        this.userInsureDetailT = userInsureDetailT;
    }

    public int getInsureType() {
        return insureType;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public boolean isActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(boolean activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<InitInsureDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getDetails, and a null list stays null.
     */
    public void setDetails(List<InitInsureDetail> details) {
        this.details = details;
    }

    public String getSendphone() {
        return sendphone;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order; strings are wrapped in single
        // quotes and numbers are not, so a null userId prints as userId='null'. userInsureDetailT
        // and details print through their own toString, so the output grows with the number of
        // details.
        return "InitInsureForm{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", insuerusername='" + insuerusername + '\'' +
                ", insuernumber='" + insuernumber + '\'' +
                ", insurant='" + insurant + '\'' +
                ", fromaddress='" + fromaddress + '\'' +
                ", endaddress='" + endaddress + '\'' +
                ", startdate=" + startdate +
                ", carriagetool='" + carriagetool + '\'' +
                ", carriagenum='" + carriagenum + '\'' +
                ", insuerpay=" + insuerpay +
                ", insuerfee=" + insuerfee +
                ", gmtCreate=" + gmtCreate +
                ", status=" + status +
                ", gmtPaid=" + gmtPaid +
                ", favourableInsurance=" + favourableInsurance +
                ", freightCost=" + freightCost +
                ", sendphone='" + sendphone + '\'' +
                ", userInsureDetailT=" + userInsureDetailT +
                ", insureType=" + insureType +
                ", activityFlag=" + activityFlag +
                ", salesmanUserId='" + salesmanUserId + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", details=" + details +
                '}';
    }
}
