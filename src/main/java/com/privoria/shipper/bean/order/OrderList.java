/*
 * Holds one shipping order as a mutable record: start and end locations, the two parties' ids,
 * names and phones, fees and insurance amounts, status flags, timestamps, an optional nested
 * UserInsureBean and a list of OrderDetail items. Each getter and setter reads or writes its field
 * directly, with no validation, defaulting or derivation. So every total, flag and location must
 * be kept consistent by whoever fills the object. toString renders every field, including the
 * nested bean and the list.
 */
package com.privoria.shipper.bean.order;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. A fresh instance has 0
 * in every numeric field, which for the 0/non-0 flags below is the "no" or "unpaid" state. Every
 * String, userInsureT and details start as null.
 */
public class OrderList {
    private int id;   //订单列表id
    /**
     * The str-prefixed group describes the starting point and the end-prefixed group the
     * destination. startArea and endArea are separate strings that no method here builds from, or
     * checks against, these parts.
     */
    private String strCountry;
    private String strProvince;
    private String strCity;  // 出发所在市
    private String strCounty;  //出发所在区县
    private  String endCountry;
    private  String endProvince;   //达到省
    private  String endCity;     //达到城市
    private  String endCounty;    // 到达区县

    /**
     * User ids are Strings while the order's own id is an int. Each party's id, name and phone are
     * stored independently, so changing one party's id leaves its name and phone as they were.
     */
    private String hostUserId;
    private String rendUserId;
    private String hostUserName;    //委托人
    private String rendUserName;   // 接单人

    /**
     * insureFlag is a String, while insuranceBuyFlag and ownInsuranceFlag are ints; the three are
     * separate values, and none is set from another here.
     */
    private String insureFlag;    //投保标志
    /**
     * Raw long values, returned and printed unchanged; no unit or conversion is applied in this
     * class, and an unset value reads as 0.
     */
    private long gmtCreate;
    private long gmtModified;
    private String balanceWay;    //付款结算方式
    /**
     * Nothing here ties the two phase amounts to totalAmount. For example, phase1 300.0 and phase2
     * 200.0 can sit beside a totalAmount of 450.0 unless the code that fills the object keeps them
     * equal.
     */
    private double balanceWayPhase1;  // 付款结算方式阶段1的金额
    private double balanceWayPhase2;  // 付款结算方式阶段2的金额

    private String startArea;  //出发地区
    private String endArea;  //到达地区
    /**
     * Because any non-zero value means paid, a test for paid must compare with 0, not with 1. A
     * stored 2 is paid under that rule, yet paidFlag == 1 would be false.
     */
    private int paidFlag;    //订单支付状态标志  0：未支付    非0：已支付
    private String waybillNumber;  //订单号（运单号）
    /**
     * Stored as given, not computed: no method adds freightCost, deliveryAmount, invoiceAmount,
     * otherAmount or the insurance amounts into it. Like the other money fields it is a double, so
     * sums done elsewhere carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalAmount;   // 订单总金额
    /**
     * Both evaluation flags are free Strings; this class accepts any text, including null, and
     * compares them with nothing.
     */
    private String hostEvaluationFlag;  // 货主是否评价标志
    private String rendEvaluationFlag;   //司机是否评价标志
    private String waybillStatus;   //运单状态
    /**
     * Kept apart from gmtCreate and orderSubmitTime; the three longs are set and read
     * independently.
     */
    private long transportStartDate;    // 发车日期时间戳
    private int carLineId;         //常用车线唯一标识

    private double goodsValue;   //货物价值
    /**
     * For invoiceFlag, chargeSignFlag and chargeStampFlag only 0 has its own meaning, so values
     * such as 1 and 5 both mean needed. The matching invoiceAmount below is a separate field and
     * is not cleared when the flag is 0.
     */
    private int invoiceFlag;    //是否需要发票 0:不需要 其他：需要
    private int chargeSignFlag;  // 是否有回单费 0:不需要 其他：需要
    private int chargeStampFlag;  //是否需要回单加盖公章 0:不需要 其他：需要
    private double deliveryAmount;  //送货费金额
    private double invoiceAmount;   //发票费金额
    private double otherAmount;     //其他费用费用金额
    /**
     * Setting this flag only stores the number; no notification is sent from this class.
     */
    private int smsFlag;          //是否立即通知目的地联系人  0：不是  其他:是
    private double freightCost;    //  货物费用
    /**
     * Independent of chargeSignFlag and chargeStampFlag above: a receipt flag of 0 does not force
     * those two to 0.
     */
    private int receiptFlag;       //是否有回单 0:无   非0：有
    private double favourableInsurance;  //  第三方保险金额
    private int ownInsuranceFlag;   //自行保险标志
    /**
     * ownInsuranceCost and ownInsuranceCharges are two separate doubles, and neither is computed
     * from freightCost or ownInsuranceFlag here.
     */
    private double ownInsuranceCost;  //自行保险金额 （委托人输入运费后产生的保险保费）
    private double ownInsuranceCharges;  //自行保险保费

    /**
     * An unset source reads 0, which equals the code listed for APP. So an order whose source was
     * never set cannot be told apart from an APP order by this field alone.
     */
    private int orderSource;   // 订单来源  0：APP 3：pc 4: 第三方接口
    private long orderSubmitTime;  // 订单提交日期
    private double fuelCardAmount;    //油卡加油金额
    /**
     * Only 0 and 1 are listed; the setter accepts any int.
     */
    private int signDelayFlag;     // 运单签收状态 0： 未一键签收 1：已一键签收
    /**
     * Only 1 and 2 are listed, so the default 0 of a new instance matches neither.
     */
    private int carRoleFlag;       //  1:人拥有车(有货可运)  2:车拥有货 ，找人运(找货运)
    private int insuranceBuyFlag;  //是否购买保险
    /**
     * Null until setUserInsureT runs. The getter then returns the same object that was passed in,
     * so changes made through either reference show in both.
     */
    private UserInsureBean userInsureT;  //保险投保信息


    /**
     * A stored value only; it is not worked out from orderSubmitTime or gmtCreate here, so it
     * reflects whatever was last set.
     */
    private int halfHourOverFlag;   //订单已超过半小时标志 0：未超过 1：已超过
    /**
     * An int, unlike the double amounts around it, so only whole values fit: casting 12.75 to int
     * to store it gives 12.
     */
    private int advanceCost;    //运输提现金额 底部栏显示
    /**
     * Null until setDetails runs; the list reference is kept as passed, not copied.
     */
    private List<OrderDetail> details;    //运费明细

    private String hostCell;  //委托人电话
    private String rendCell;  //接单人电话



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince) {
        this.strProvince = strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrCounty() {
        return strCounty;
    }

    public void setStrCounty(String strCounty) {
        this.strCounty = strCounty;
    }

    public String getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public void setEndCounty(String endCounty) {
        this.endCounty = endCounty;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getRendUserId() {
        return rendUserId;
    }

    public void setRendUserId(String rendUserId) {
        this.rendUserId = rendUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public String getRendUserName() {
        return rendUserName;
    }

    public void setRendUserName(String rendUserName) {
        this.rendUserName = rendUserName;
    }

    public String getInsureFlag() {
        return insureFlag;
    }

    public void setInsureFlag(String insureFlag) {
        this.insureFlag = insureFlag;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getBalanceWay() {
        return balanceWay;
    }

    public void setBalanceWay(String balanceWay) {
        this.balanceWay = balanceWay;
    }

    public double getBalanceWayPhase1() {
        return balanceWayPhase1;
    }

    public void setBalanceWayPhase1(double balanceWayPhase1) {
        this.balanceWayPhase1 = balanceWayPhase1;
    }

    public double getBalanceWayPhase2() {
        return balanceWayPhase2;
    }

    public void setBalanceWayPhase2(double balanceWayPhase2) {
        this.balanceWayPhase2 = balanceWayPhase2;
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

    public int getPaidFlag() {
        return paidFlag;
    }

    public void setPaidFlag(int paidFlag) {
        this.paidFlag = paidFlag;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getHostEvaluationFlag() {
        return hostEvaluationFlag;
    }

    public void setHostEvaluationFlag(String hostEvaluationFlag) {
        this.hostEvaluationFlag = hostEvaluationFlag;
    }

    public String getRendEvaluationFlag() {
        return rendEvaluationFlag;
    }

    public void setRendEvaluationFlag(String rendEvaluationFlag) {
        this.rendEvaluationFlag = rendEvaluationFlag;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public long getTransportStartDate() {
        return transportStartDate;
    }

    public void setTransportStartDate(long transportStartDate) {
        this.transportStartDate = transportStartDate;
    }

    public int getCarLineId() {
        return carLineId;
    }

    public void setCarLineId(int carLineId) {
        this.carLineId = carLineId;
    }

    public double getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(double goodsValue) {
        this.goodsValue = goodsValue;
    }

    public int getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(int invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public int getChargeSignFlag() {
        return chargeSignFlag;
    }

    public void setChargeSignFlag(int chargeSignFlag) {
        this.chargeSignFlag = chargeSignFlag;
    }

    public int getChargeStampFlag() {
        return chargeStampFlag;
    }

    public void setChargeStampFlag(int chargeStampFlag) {
        this.chargeStampFlag = chargeStampFlag;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public int getSmsFlag() {
        return smsFlag;
    }

    public void setSmsFlag(int smsFlag) {
        this.smsFlag = smsFlag;
    }

    public double getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(double freightCost) {
        this.freightCost = freightCost;
    }

    public int getReceiptFlag() {
        return receiptFlag;
    }

    public void setReceiptFlag(int receiptFlag) {
        this.receiptFlag = receiptFlag;
    }

    public double getFavourableInsurance() {
        return favourableInsurance;
    }

    public void setFavourableInsurance(double favourableInsurance) {
        this.favourableInsurance = favourableInsurance;
    }

    public int getOwnInsuranceFlag() {
        return ownInsuranceFlag;
    }

    public void setOwnInsuranceFlag(int ownInsuranceFlag) {
        this.ownInsuranceFlag = ownInsuranceFlag;
    }

    public double getOwnInsuranceCost() {
        return ownInsuranceCost;
    }

    public void setOwnInsuranceCost(double ownInsuranceCost) {
        this.ownInsuranceCost = ownInsuranceCost;
    }

    public double getOwnInsuranceCharges() {
        return ownInsuranceCharges;
    }

    public void setOwnInsuranceCharges(double ownInsuranceCharges) {
        this.ownInsuranceCharges = ownInsuranceCharges;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public long getOrderSubmitTime() {
        return orderSubmitTime;
    }

    public void setOrderSubmitTime(long orderSubmitTime) {
        this.orderSubmitTime = orderSubmitTime;
    }

    public double getFuelCardAmount() {
        return fuelCardAmount;
    }

    public void setFuelCardAmount(double fuelCardAmount) {
        this.fuelCardAmount = fuelCardAmount;
    }

    public int getSignDelayFlag() {
        return signDelayFlag;
    }

    public void setSignDelayFlag(int signDelayFlag) {
        this.signDelayFlag = signDelayFlag;
    }

    public int getCarRoleFlag() {
        return carRoleFlag;
    }

    public void setCarRoleFlag(int carRoleFlag) {
        this.carRoleFlag = carRoleFlag;
    }

    public int getInsuranceBuyFlag() {
        return insuranceBuyFlag;
    }

    public void setInsuranceBuyFlag(int insuranceBuyFlag) {
        this.insuranceBuyFlag = insuranceBuyFlag;
    }

    /**
     * Returns the held bean itself, or null if none was set.
     */
    public UserInsureBean getUserInsureT() {
        return userInsureT;
    }

    public void setUserInsureT(UserInsureBean userInsureT) {
        this.userInsureT = userInsureT;
    }

    public int getHalfHourOverFlag() {
        return halfHourOverFlag;
    }

    public void setHalfHourOverFlag(int halfHourOverFlag) {
        this.halfHourOverFlag = halfHourOverFlag;
    }

    public int getAdvanceCost() {
        return advanceCost;
    }

    public void setAdvanceCost(int advanceCost) {
        this.advanceCost = advanceCost;
    }

    /**
     * Returns the held list itself, or null, so adding or removing items through the result
     * changes this order's details.
     */
    public List<OrderDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference, so later edits to that list by the caller show up here;
     * passing null clears the details.
     */
    public void setDetails(List<OrderDetail> details) {
        this.details = details;
    }

    public String getHostCell() {
        return hostCell;
    }

    public void setHostCell(String hostCell) {
        this.hostCell = hostCell;
    }

    public String getRendCell() {
        return rendCell;
    }

    public void setRendCell(String rendCell) {
        this.rendCell = rendCell;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation in declaration order, except that hostCell and
        // rendCell come before userInsureT. String fields are wrapped in single quotes and numbers
        // are not, so a null strCity prints as strCity='null' and a totalAmount of 100 prints as
        // totalAmount=100.0. The nested bean and the list are rendered by their own toString, and
        // phone numbers and names appear in full.
        return "OrderList{" +
                "id=" + id +
                ", strCountry='" + strCountry + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strCounty='" + strCounty + '\'' +
                ", endCountry='" + endCountry + '\'' +
                ", endProvince='" + endProvince + '\'' +
                ", endCity='" + endCity + '\'' +
                ", endCounty='" + endCounty + '\'' +
                ", hostUserId='" + hostUserId + '\'' +
                ", rendUserId='" + rendUserId + '\'' +
                ", hostUserName='" + hostUserName + '\'' +
                ", rendUserName='" + rendUserName + '\'' +
                ", insureFlag='" + insureFlag + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", balanceWay='" + balanceWay + '\'' +
                ", balanceWayPhase1=" + balanceWayPhase1 +
                ", balanceWayPhase2=" + balanceWayPhase2 +
                ", startArea='" + startArea + '\'' +
                ", endArea='" + endArea + '\'' +
                ", paidFlag=" + paidFlag +
                ", waybillNumber='" + waybillNumber + '\'' +
                ", totalAmount=" + totalAmount +
                ", hostEvaluationFlag='" + hostEvaluationFlag + '\'' +
                ", rendEvaluationFlag='" + rendEvaluationFlag + '\'' +
                ", waybillStatus='" + waybillStatus + '\'' +
                ", transportStartDate=" + transportStartDate +
                ", carLineId=" + carLineId +
                ", goodsValue=" + goodsValue +
                ", invoiceFlag=" + invoiceFlag +
                ", chargeSignFlag=" + chargeSignFlag +
                ", chargeStampFlag=" + chargeStampFlag +
                ", deliveryAmount=" + deliveryAmount +
                ", invoiceAmount=" + invoiceAmount +
                ", otherAmount=" + otherAmount +
                ", smsFlag=" + smsFlag +
                ", freightCost=" + freightCost +
                ", receiptFlag=" + receiptFlag +
                ", favourableInsurance=" + favourableInsurance +
                ", ownInsuranceFlag=" + ownInsuranceFlag +
                ", ownInsuranceCost=" + ownInsuranceCost +
                ", ownInsuranceCharges=" + ownInsuranceCharges +
                ", orderSource=" + orderSource +
                ", orderSubmitTime=" + orderSubmitTime +
                ", fuelCardAmount=" + fuelCardAmount +
                ", signDelayFlag=" + signDelayFlag +
                ", carRoleFlag=" + carRoleFlag +
                ", insuranceBuyFlag=" + insuranceBuyFlag +
                ", hostCell='" + hostCell + '\'' +
                ", rendCell='" + rendCell + '\'' +
                ", userInsureT=" + userInsureT +
                ", halfHourOverFlag=" + halfHourOverFlag +
                ", advanceCost=" + advanceCost +
                ", details=" + details +
                '}';
    }
}
