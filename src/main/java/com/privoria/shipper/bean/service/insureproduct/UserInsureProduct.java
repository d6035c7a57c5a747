/*
 * Carries one insurance product as a mutable bean: descriptive text, pricing, status, audit
 * stamps, sharing texts, two links, a list of ConfigInsureRate entries and attachments grouped by
 * string key. Every accessor reads or writes one field directly, with no validation, defaults or
 * derived values. Until a caller sets them, object fields are null and the two long stamps are 0.
 * The list and map are held by reference, so this bean and whoever passed them in share the same
 * collections.
 */
package com.privoria.shipper.bean.service.insureproduct;

import com.privoria.shipper.bean.sys.SysAttachment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable, but no serialVersionUID is declared, so Java derives the stream id from the class
 * shape. Adding, removing or retyping a field makes bytes written before that change fail to read.
 * Serializing also succeeds only if the runtime list and map, and their ConfigInsureRate and
 * SysAttachment elements, are serializable too.
 */
public class UserInsureProduct implements Serializable {

    /**
     * A boxed Long, so a new instance holds null rather than 0. Unboxing it into a long while it
     * is still null throws NullPointerException.
     */
    private Long id;
    // 保险名称
    private String productName;
    // 保险产品类型
    private Integer productType;
    // 保险公司名称
    private String insureCompany;
    // 保险优势
    private String advantage;
    // 保障对象
    private String ensureCrowd;
    // 保障范围
    private String ensureRange;
    // 保障区域
    private String ensureArea;
    // 保障时间
    private String ensureTime;
    // 赔偿限额
    private String indemnityLimit;
    // 免赔额
    private String franchise;
    // 保险费率
    private String insureRate;
    // 投保流程
    private String insureProcess;
    // 出险限制
    private String limitMan;
    // 保险类别
    private String insureClass;
    // 最低保费
    private Double minimumPrice;
    // 保险状态
    private Integer status;
    // 备注
    private String memo;
    // 创建时间
    private long gmtCreate;
    // 创建人id
    private String createUserId;
    // 创建人
    private String createUserName;
    // 修改时间
    private long gmtUpdate;
    // 修改人id
    private String updateUserId;
    // 修改人
    private String updateUserName;

    // 分享标题(保险)
    private String productTitle;
    // 分享标题(保险产品详情)
    private String productDetail;
    // 分享内容(保险)
    private String insureInfo;
    // 保险理赔
    private String claimsService;
    // 常见问题
    private String commonQuestion;
    // 保险产品列表链接
    private String listUrl;
    // 投保单链接
    private String insuredUrl;
    // 费率折扣
    private List<ConfigInsureRate> insureRateList;
    // 保单附件
    private Map<String, List<SysAttachment>> sysAttachments;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the boxed Integer as stored. It is null until set, and assigning that null to an int
     * throws NullPointerException. No check limits the value to any set of codes.
     */
    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getInsureCompany() {
        return insureCompany;
    }

    public void setInsureCompany(String insureCompany) {
        this.insureCompany = insureCompany;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getEnsureCrowd() {
        return ensureCrowd;
    }

    public void setEnsureCrowd(String ensureCrowd) {
        this.ensureCrowd = ensureCrowd;
    }

    public String getEnsureRange() {
        return ensureRange;
    }

    public void setEnsureRange(String ensureRange) {
        this.ensureRange = ensureRange;
    }

    public String getEnsureArea() {
        return ensureArea;
    }

    public void setEnsureArea(String ensureArea) {
        this.ensureArea = ensureArea;
    }

    public String getEnsureTime() {
        return ensureTime;
    }

    public void setEnsureTime(String ensureTime) {
        this.ensureTime = ensureTime;
    }

    public String getIndemnityLimit() {
        return indemnityLimit;
    }

    public void setIndemnityLimit(String indemnityLimit) {
        this.indemnityLimit = indemnityLimit;
    }

    public String getFranchise() {
        return franchise;
    }

    public void setFranchise(String franchise) {
        this.franchise = franchise;
    }

    public String getInsureRate() {
        return insureRate;
    }

    public void setInsureRate(String insureRate) {
        this.insureRate = insureRate;
    }

    public String getInsureProcess() {
        return insureProcess;
    }

    public void setInsureProcess(String insureProcess) {
        this.insureProcess = insureProcess;
    }

    public String getLimitMan() {
        return limitMan;
    }

    public void setLimitMan(String limitMan) {
        this.limitMan = limitMan;
    }

    public String getInsureClass() {
        return insureClass;
    }

    public void setInsureClass(String insureClass) {
        this.insureClass = insureClass;
    }

    /**
     * The minimum premium as a boxed Double, null until set. As binary floating point, values like
     * 0.1 are stored approximately, so sums can drift: 0.1 + 0.2 yields 0.30000000000000004.
     */
    public Double getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(Double minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    /**
     * Status is a boxed Integer with no range check, so null and any int are accepted alike. Code
     * that switches on it has to handle null first, or the unboxing throws.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * A primitive long, so an unset creation stamp reads 0, not null. Nothing here fixes its time
     * unit or sets it automatically.
     */
    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Like gmtCreate, this reads 0 until set. The two stamps are written independently, so
     * gmtUpdate is not kept at or after gmtCreate.
     */
    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getInsureInfo() {
        return insureInfo;
    }

    public void setInsureInfo(String insureInfo) {
        this.insureInfo = insureInfo;
    }

    public String getClaimsService() {
        return claimsService;
    }

    public void setClaimsService(String claimsService) {
        this.claimsService = claimsService;
    }

    public String getCommonQuestion() {
        return commonQuestion;
    }

    public void setCommonQuestion(String commonQuestion) {
        this.commonQuestion = commonQuestion;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getInsuredUrl() {
        return insuredUrl;
    }

    public void setInsuredUrl(String insuredUrl) {
        this.insuredUrl = insuredUrl;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null. Adding or removing entries
     * through it changes this product's rate list directly.
     */
    public List<ConfigInsureRate> getInsureRateList() {
        return insureRateList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setInsureRateList(List<ConfigInsureRate> insureRateList) {
        this.insureRateList = insureRateList;
    }

    /**
     * Returns the live map, in which each key maps to its own attachment list. The map and any
     * list may be null, and the meaning of each key comes from whoever fills the map.
     */
    public Map<String, List<SysAttachment>> getSysAttachments() {
        return sysAttachments;
    }

    /**
     * Stores the map reference as given; neither the map nor its lists are copied.
     */
    public void setSysAttachments(Map<String, List<SysAttachment>> sysAttachments) {
        this.sysAttachments = sysAttachments;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: String fields are wrapped in single quotes, while
        // numbers and collections are not. A null String prints as null inside quotes, so a
        // missing productName shows as productName='null', while a null id shows as id=null. The
        // list and map print through their own toString.
        return "UserInsureProduct{" +
                "id=" + id +
                ", productName='" + productName + '\'' +
                ", productType=" + productType +
                ", insureCompany='" + insureCompany + '\'' +
                ", advantage='" + advantage + '\'' +
                ", ensureCrowd='" + ensureCrowd + '\'' +
                ", ensureRange='" + ensureRange + '\'' +
                ", ensureArea='" + ensureArea + '\'' +
                ", ensureTime='" + ensureTime + '\'' +
                ", indemnityLimit='" + indemnityLimit + '\'' +
                ", franchise='" + franchise + '\'' +
                ", insureRate='" + insureRate + '\'' +
                ", insureProcess='" + insureProcess + '\'' +
                ", limitMan='" + limitMan + '\'' +
                ", insureClass='" + insureClass + '\'' +
                ", minimumPrice=" + minimumPrice +
                ", status=" + status +
                ", memo='" + memo + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", gmtUpdate=" + gmtUpdate +
                ", updateUserId='" + updateUserId + '\'' +
                ", updateUserName='" + updateUserName + '\'' +
                ", productTitle='" + productTitle + '\'' +
                ", productDetail='" + productDetail + '\'' +
                ", insureInfo='" + insureInfo + '\'' +
                ", claimsService='" + claimsService + '\'' +
                ", commonQuestion='" + commonQuestion + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", insuredUrl='" + insuredUrl + '\'' +
                ", insureRateList=" + insureRateList +
                ", sysAttachments=" + sysAttachments +
                '}';
    }
}
