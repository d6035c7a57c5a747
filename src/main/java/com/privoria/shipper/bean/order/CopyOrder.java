/*
 * Holds one order's data as a plain mutable bean: four-level str and end place names, host and
 * rend user ids and names, String and int flags, whole-number amounts, long time values and a list
 * of OrderDetail entries. Each private field has a getter and setter that read or assign it
 * directly, so any value, including null or a negative number, is kept exactly as given. No field
 * is derived from another; every amount and flag stays as last set. toString joins every field
 * into one string.
 */
package com.privoria.shipper.bean.order;

import java.util.List;

/**
 * The implicit no-argument constructor leaves every String and the details list null and every int
 * and long at 0, so an amount or int flag of 0 cannot be told apart from one that was never set.
 */
public class CopyOrder {
	/**
	 * The str-prefixed and end-prefixed groups each hold four String levels named country,
	 * province, city and county; nothing ties them to startArea or endArea, so setting one leaves
	 * the others as they were.
	 */
	private String strCountry;
	private String strProvince;
	private String strCity;
	private String strCounty;
	private String endCountry;
	private String endProvince;
	private String endCity;
	private String endCounty;
	/**
	 * Each id and its matching name are separate Strings; changing one never updates the other.
	 */
	private String hostUserId;
	private String rendUserId;
	private String hostUserName;
	private String rendUserName;
	/**
	 * insureFlag, hostEvaluationFlag and rendEvaluationFlag are Strings that default to null,
	 * while the other flags are ints that default to 0, so check a flag's type before comparing
	 * it.
	 */
	private String insureFlag;
	/**
	 * gmtCreate, gmtModified, transportStartDate and orderSubmitTime are raw long values; no unit
	 * or time zone is applied here, and toString prints them as plain numbers.
	 */
	private long gmtCreate;
	private long gmtModified;
	/**
	 * balanceWay is a String and its two phase values are separate ints; nothing checks that the
	 * phases agree with it.
	 */
	private String balanceWay;
	private int balanceWayPhase1;
	private int balanceWayPhase2;
	private String startArea;
	private String endArea;
	private int paidFlag;
	/**
	 * Amounts are plain ints with no scale applied; totalAmount is not computed from
	 * payableAmount, deliveryAmount, invoiceAmount, otherAmount, fuelCardAmount or advanceCost, so
	 * each must be set on its own. Adding several of them in int arithmetic wraps silently past
	 * 2147483647.
	 */
	private int totalAmount;
	private int payableAmount;
	private String hostEvaluationFlag;
	private String rendEvaluationFlag;
	private long transportStartDate;
	private int invoiceFlag;
	private int chargeSignFlag;
	private int chargeStampFlag;
	private int deliveryAmount;
	private int invoiceAmount;
	private int otherAmount;
	private int smsFlag;
	private int receiptFlag;
	private int orderSource;
	private long orderSubmitTime;
	private int fuelCardAmount;
	private int signDelayFlag;
	private int carRoleFlag;
	private int insuranceBuyFlag;
	private int halfHourOverFlag;
	private int advanceCost;
	/**
	 * Holds whatever list reference was passed to setDetails; it is null until set and may be
	 * empty.
	 */
	private List<OrderDetail> details;

	/**
	 * Every getter below returns its field unchanged and every setter assigns it directly; none
	 * validates, trims or converts, so empty or blank strings are stored as given.
	 */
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

	public int getBalanceWayPhase1() {
		return balanceWayPhase1;
	}

	public void setBalanceWayPhase1(int balanceWayPhase1) {
		this.balanceWayPhase1 = balanceWayPhase1;
	}

	public int getBalanceWayPhase2() {
		return balanceWayPhase2;
	}

	public void setBalanceWayPhase2(int balanceWayPhase2) {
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

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(int payableAmount) {
		this.payableAmount = payableAmount;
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

	public long getTransportStartDate() {
		return transportStartDate;
	}

	public void setTransportStartDate(long transportStartDate) {
		this.transportStartDate = transportStartDate;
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

	public int getDeliveryAmount() {
		return deliveryAmount;
	}

	public void setDeliveryAmount(int deliveryAmount) {
		this.deliveryAmount = deliveryAmount;
	}

	public int getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(int invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public int getOtherAmount() {
		return otherAmount;
	}

	public void setOtherAmount(int otherAmount) {
		this.otherAmount = otherAmount;
	}

	public int getSmsFlag() {
		return smsFlag;
	}

	public void setSmsFlag(int smsFlag) {
		this.smsFlag = smsFlag;
	}

	public int getReceiptFlag() {
		return receiptFlag;
	}

	public void setReceiptFlag(int receiptFlag) {
		this.receiptFlag = receiptFlag;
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

	public int getFuelCardAmount() {
		return fuelCardAmount;
	}

	public void setFuelCardAmount(int fuelCardAmount) {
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
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this order's details.
	 */
	public List<OrderDetail> getDetails() {
		return details;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes the caller makes to that
	 * list show up here too; passing null clears the details.
	 */
	public void setDetails(List<OrderDetail> details) {
		this.details = details;
	}

	/**
	 * Strings are wrapped in single quotes and numbers are not: with strCity set to "A", paidFlag
	 * set to 1 and strCountry unset, the text contains strCountry='null', strCity='A' and
	 * paidFlag=1. The quotes surround null too, unlike details, which prints as details=null when
	 * unset and otherwise uses the list's own toString.
	 */
	@Override
	public String toString() {
		return "CopyOrder{" + "strCountry='" + strCountry + '\'' + ", strProvince='" + strProvince + '\'' + ", strCity='" + strCity + '\'' + ", strCounty='" + strCounty + '\'' + ", endCountry='" + endCountry + '\'' + ", endProvince='" + endProvince + '\'' + ", endCity='" + endCity + '\'' + ", endCounty='" + endCounty + '\'' + ", hostUserId='" + hostUserId + '\'' + ", rendUserId='" + rendUserId + '\'' + ", hostUserName='" + hostUserName + '\'' + ", rendUserName='" + rendUserName + '\'' + ", insureFlag='" + insureFlag + '\'' + ", gmtCreate=" + gmtCreate + ", gmtModified=" + gmtModified + ", balanceWay='" + balanceWay + '\'' + ", balanceWayPhase1=" + balanceWayPhase1 + ", balanceWayPhase2=" + balanceWayPhase2 + ", startArea='" + startArea + '\'' + ", endArea='" + endArea + '\'' + ", paidFlag=" + paidFlag + ", totalAmount=" + totalAmount + ", payableAmount=" + payableAmount + ", hostEvaluationFlag='" + hostEvaluationFlag + '\'' + ", rendEvaluationFlag='" + rendEvaluationFlag + '\'' + ", transportStartDate=" + transportStartDate + ", invoiceFlag=" + invoiceFlag + ", chargeSignFlag=" + chargeSignFlag + ", chargeStampFlag=" + chargeStampFlag + ", deliveryAmount=" + deliveryAmount + ", invoiceAmount=" + invoiceAmount + ", otherAmount=" + otherAmount + ", smsFlag=" + smsFlag + ", receiptFlag=" + receiptFlag + ", orderSource=" + orderSource + ", orderSubmitTime=" + orderSubmitTime + ", fuelCardAmount=" + fuelCardAmount + ", signDelayFlag=" + signDelayFlag + ", carRoleFlag=" + carRoleFlag + ", insuranceBuyFlag=" + insuranceBuyFlag + ", halfHourOverFlag=" + halfHourOverFlag + ", advanceCost=" + advanceCost + ", details=" + details + '}';
	}
}
