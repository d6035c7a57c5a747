/*
 * Mutable record of one row of statistics results. It carries ids, a status code, timestamps,
 * registration region codes and names, company, vehicle and owner details, lending figures, and a
 * list of LeaseFilesBean entries. Every accessor stores or returns the value exactly as given,
 * with no validation or copying. Numeric fields read 0 when never set, and text fields and
 * leaseFiles read null. toString renders all fields in one line.
 */
package com.privoria.shipper.bean.service.statistics;

import java.util.List;

public class StatisticsList {
    /**
     * A row that was never given an id reads 0 here, and callers cannot tell that apart from a
     * real id of 0.
     */
    private int id;   //车辆经营者认证信息id
    private String userId;   //车辆经营者id
    /**
     * Kept apart from userId; nothing in this class relates the two values or requires them to
     * match.
     */
    private String carUserId;
    private int carId;   //车辆id
    /**
     * Stored as a raw int, and the setter accepts any value. An unset row reads 0, which is not
     * one of the listed codes, so a check against those codes matches none of them.
     */
    private int status;   //请求状态 请求状态（1登记车辆申请，2请求第三方认证，3第三方认证成功，4第三方认证失败，5资质审核成功，6资质审核失败，-1失效状态）
    /**
     * Both timestamps are plain longs with no conversion or ordering check, so gmtModified may
     * hold a value earlier than gmtCreate, and 0 means never set.
     */
    private long gmtCreate;   //创建时间
    private long gmtModified;   //修改时间
    private String auditResult;   //审核信息
    private int userType;   //用户类型（1普通用户 2车辆经营者）
    /**
     * Each region level has a code field and a name field that are set independently. Setting a
     * code never fills or changes the matching name.
     */
    private String regCountryCode;   //国家编码
    private String regProvinceCode;   //省编码
    private String regCityCode;   //市编码
    private String regCountyCode;   //县区编码
    private String regCountryName;   //国家
    private String regProvinceName;   //省
    private String regCityName;   //市
    private String regCountyName;   //县区
    private String regAddress;   //用户地址
    private int companyId;   //企业法人id
    private String companyName;   //企业名称
    private String carNumber;   //车牌号码
    private String carType;   //运输车辆类型
    private String ownerName;   //车辆所有人
    /**
     * Load and amount fields are doubles, so they can carry binary rounding. In toString,
     * 12000000.0 prints in exponent form as 1.2E7.
     */
    private double actualLoad;   //车辆总载重量
    private double invoiceAmount;   //借款额度
    private int uisId;   //uis表id
    /**
     * Held as text rather than boolean. An unset value is null rather than false, so a check must
     * compare the string, and a test against "true" fails on null.
     */
    private String uisCapacityEnable;   //uis是否有商业借款额度 true/false
    /**
     * Uses the same text form as the flag above, with the same null-when-unset behaviour.
     */
    private String uisAgreementAudit;   //uis是否是原始车主审核成功 true/false
    /**
     * A plain double that the class never limits against invoiceAmount or actualLoad, so any
     * value, including a negative one, is kept as given.
     */
    private double uisCapacityWeight;   //尚可借款额度
    /**
     * The list reference is held directly, so the setter and getter share one list object with the
     * caller. Adding to the list a caller passed in also changes what this row returns.
     */
    private List<LeaseFilesBean> leaseFiles;

    /**
     * Returns the stored list itself, or null when the setter was never called, so a caller should
     * allow for null before iterating.
     */
    public List<LeaseFilesBean> getLeaseFiles() {
        return leaseFiles;
    }

    /**
     * Stores the caller's list without a copy. A later change to that list is visible here, and
     * passing null clears the field.
     */
    public void setLeaseFiles(List<LeaseFilesBean> leaseFiles) {
        this.leaseFiles = leaseFiles;
    }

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

    public String getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(String carUserId) {
        this.carUserId = carUserId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRegCountryCode() {
        return regCountryCode;
    }

    public void setRegCountryCode(String regCountryCode) {
        this.regCountryCode = regCountryCode;
    }

    public String getRegProvinceCode() {
        return regProvinceCode;
    }

    public void setRegProvinceCode(String regProvinceCode) {
        this.regProvinceCode = regProvinceCode;
    }

    public String getRegCityCode() {
        return regCityCode;
    }

    public void setRegCityCode(String regCityCode) {
        this.regCityCode = regCityCode;
    }

    public String getRegCountyCode() {
        return regCountyCode;
    }

    public void setRegCountyCode(String regCountyCode) {
        this.regCountyCode = regCountyCode;
    }

    public String getRegCountryName() {
        return regCountryName;
    }

    public void setRegCountryName(String regCountryName) {
        this.regCountryName = regCountryName;
    }

    public String getRegProvinceName() {
        return regProvinceName;
    }

    public void setRegProvinceName(String regProvinceName) {
        this.regProvinceName = regProvinceName;
    }

    public String getRegCityName() {
        return regCityName;
    }

    public void setRegCityName(String regCityName) {
        this.regCityName = regCityName;
    }

    public String getRegCountyName() {
        return regCountyName;
    }

    public void setRegCountyName(String regCountyName) {
        this.regCountyName = regCountyName;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public double getActualLoad() {
        return actualLoad;
    }

    public void setActualLoad(double actualLoad) {
        this.actualLoad = actualLoad;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getUisId() {
        return uisId;
    }

    public void setUisId(int uisId) {
        this.uisId = uisId;
    }

    public String getUisCapacityEnable() {
        return uisCapacityEnable;
    }

    public void setUisCapacityEnable(String uisCapacityEnable) {
        this.uisCapacityEnable = uisCapacityEnable;
    }

    public String getUisAgreementAudit() {
        return uisAgreementAudit;
    }

    public void setUisAgreementAudit(String uisAgreementAudit) {
        this.uisAgreementAudit = uisAgreementAudit;
    }

    public double getUisCapacityWeight() {
        return uisCapacityWeight;
    }

    public void setUisCapacityWeight(double uisCapacityWeight) {
        this.uisCapacityWeight = uisCapacityWeight;
    }

    /**
     * Text fields are wrapped in single quotes and numbers are left bare. A null string therefore
     * prints as 'null', while a null leaseFiles prints as null without quotes.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order. leaseFiles is rendered by the list's own toString,
        // which calls each LeaseFilesBean's toString in turn.
        return "StatisticsList{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", carUserId='" + carUserId + '\'' +
                ", carId=" + carId +
                ", status=" + status +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", auditResult='" + auditResult + '\'' +
                ", userType=" + userType +
                ", regCountryCode='" + regCountryCode + '\'' +
                ", regProvinceCode='" + regProvinceCode + '\'' +
                ", regCityCode='" + regCityCode + '\'' +
                ", regCountyCode='" + regCountyCode + '\'' +
                ", regCountryName='" + regCountryName + '\'' +
                ", regProvinceName='" + regProvinceName + '\'' +
                ", regCityName='" + regCityName + '\'' +
                ", regCountyName='" + regCountyName + '\'' +
                ", regAddress='" + regAddress + '\'' +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carType='" + carType + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", actualLoad=" + actualLoad +
                ", invoiceAmount=" + invoiceAmount +
                ", uisId=" + uisId +
                ", uisCapacityEnable='" + uisCapacityEnable + '\'' +
                ", uisAgreementAudit='" + uisAgreementAudit + '\'' +
                ", uisCapacityWeight=" + uisCapacityWeight +
                ", leaseFiles=" + leaseFiles +
                '}';
    }
}
