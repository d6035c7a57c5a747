/*
 * Carries one insurance entry as flat fields: parties, route, carriage, amounts, int codes,
 * timestamps, salesperson, goods text and a phone. It also holds goods entries in two ways, one
 * UserInsureDetailT in its own field and a List of them in details. InsurePage holds a list of
 * these entries, and InsureData wraps that page, so this is the innermost level of that nesting.
 * Every accessor reads or writes its field directly, with no checks or derived values. Serializing
 * an instance also writes the single detail and the details list, so the list object must itself
 * be serializable.
 */
package com.privoria.shipper.bean.service.insurance;

import java.io.Serializable;
import java.util.List;

/**
 * 投保内容
 */
public class UserInsureT implements Serializable{
    private long id;
    private String userId;
    private String insuerusername;
    private String insuernumber;
    private String insurant;//投保人

    private String fromaddress;
    private String endaddress;
    /**
     * startdate, gmtCreate and gmtPaid are raw long values with no unit applied here. Any that are
     * left unset read as 0.
     */
    private long startdate;
    private String carriagetool;
    private String carriagenum;

    /**
     * The money fields are primitive doubles that read 0.0 when unset. Nothing here relates them
     * to each other; for example, favourableInsurance is never subtracted from insuerfee.
     */
    private double insuerpay;
    private double insuerfee;
    private long gmtCreate;
    /**
     * status, insureType and halfHourOverFlag are bare int codes. This class defines no constants
     * for them, accepts any value and leaves each at 0 until it is set.
     */
    private int status;
    private long gmtPaid;
    private double favourableInsurance;//优惠额度
    private double freightCost;//运费
    private int insureType;
    private int halfHourOverFlag;
    /**
     * Defaults to false. Its getter uses the boolean form isActivityFlag rather than
     * getActivityFlag.
     */
    private boolean activityFlag;

    private String salesmanUserId;//销售ID
    private String salesmanName;//销售名称

    /**
     * A single String rather than a list, so it and the goodsname values inside details are held
     * separately. Nothing keeps them in step.
     */
    private String goodsName;//货物名称集合


    /**
     * A detail entry kept apart from the details list. Because each setter works independently, it
     * may be null, one of the list's elements, or an unrelated object.
     */
    private UserInsureDetailT userInsureDetailT;

    private String sendphone;//发货方Phone

    //是否承保最终结果
    private String insurerCode;

    /**
     * The list is stored and returned as the same reference, not a copy, so a caller that adds to
     * the returned list changes this object. It stays null until it is set.
     */
    private List<UserInsureDetailT> details;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public int getInsureType() {
        return insureType;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public int getHalfHourOverFlag() {
        return halfHourOverFlag;
    }

    public void setHalfHourOverFlag(int halfHourOverFlag) {
        this.halfHourOverFlag = halfHourOverFlag;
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

    public List<UserInsureDetailT> getDetails() {
        return details;
    }

    public void setDetails(List<UserInsureDetailT> details) {
        this.details = details;
    }

    public UserInsureDetailT getUserInsureDetailT() {
        return userInsureDetailT;
    }

    public void setUserInsureDetailT(UserInsureDetailT userInsureDetailT) {
        this.userInsureDetailT = userInsureDetailT;
    }

    public String getSendphone() {
        return sendphone;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getInsurerCode() {
        return insurerCode;
    }

    public void setInsurerCode(String insurerCode) {
        this.insurerCode = insurerCode;
    }

    @Override
    public String toString() {
        // The single detail and the details list are printed through their own toString. Each
        // UserInsureDetailT in details adds its full field dump, so the string grows with every
        // entry; null values print as null.
        return "UserInsureT{" +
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
                ", insureType=" + insureType +
                ", halfHourOverFlag=" + halfHourOverFlag +
                ", activityFlag=" + activityFlag +
                ", salesmanUserId='" + salesmanUserId + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", userInsureDetailT=" + userInsureDetailT +
                ", sendphone='" + sendphone + '\'' +
                ", insurerCode='" + insurerCode + '\'' +
                ", details=" + details +
                '}';
    }
}
