/*
 * Carries one user's insurance policy as a serializable bean with no logic of its own. It holds
 * the parties and policy number, coverage period, sum insured and premium, status, contact and
 * salesman details, invoicing fields, suspension data, per-vehicle usage amounts with a discount,
 * and the linked insurance product. Each accessor reads or writes its field directly with no
 * validation or derivation. Keeping related fields consistent, such as the product id and the
 * embedded product object, is left to the code that fills the bean. Because the class implements
 * Serializable, Java serialization writes every non-transient field, the nested product reference
 * included.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;

import java.io.Serializable;

/**
 * @Description 用户保单信息
 */
public class UserInsureInfo implements Serializable {

    /**
     * Boxed fields default to null. insureBeginTime, insureEndTime, gmtCreate, gmtUpdate, stopDate
     * and gmtPaid are primitive long and default to 0, so an unset date cannot be told apart from
     * a stored zero.
     */
    private Long id;
    //运输公司id
    private String userId;
    //企业名称
    private String company;
    //承保机构
    private String insureCompany;
    //投保人
    private String insureUsername;
    //被保险人
    private String insuredPerson;
    //保单号
    private String insureNumber;
    //保单类型
    private Integer insureType;
    //保险开始时间
    private long insureBeginTime;
    //保险结束时间
    private long insureEndTime;
    //保额
    private Double money;
    //保费
    private Double fee;
    //保单状态
    private Integer status;
    //营业地址
    private String address;
    //投保联系人
    private String linkMan;
    //投保联系人电话
    private String linkPhone;
    //业务员UID
    private String salesmanUserId;
    //业务员
    private String salesmanUserName;
    //备注
    private String memo;
    //创建时间
    private long gmtCreate;
    //更新时间
    private long gmtUpdate;
    //保险产品ID
    private Long insureProductId;
    //保险产品信息
    private UserInsureProduct insureProduct;
    //发票抬头
    private String invoiceTitle;
    //发票信息
    private String invoiceInfo;
    //增值税专用发票 注册金额 & 增值税发票 开票金额
    private Double invoiceRegister;
    //停保日期
    private long stopDate;
    //停保原因
    private String stopReason;
    //是否已申请普通保单发票
    private Integer ordinaryInvoice;
    //业务员归属业务部
    private Long salesmanOrgId;
    //业务员归属业务部名字
    private String salesmanOrgName;
    //使用车辆费用
    private Double useFee;
    //使用车辆 保额费用(元)
    private Double useMoney;
    //折扣后的费用
    private Double discountMoney;
    //特殊申请备注
    private String discountMemo;
    //支付时间
    private long gmtPaid;
    //组合保单类型
    private Integer groupType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A String id, unlike the Long types used for this record's id and the product id.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInsureCompany() {
        return insureCompany;
    }

    public void setInsureCompany(String insureCompany) {
        this.insureCompany = insureCompany;
    }

    public String getInsureUsername() {
        return insureUsername;
    }

    public void setInsureUsername(String insureUsername) {
        this.insureUsername = insureUsername;
    }

    public String getInsuredPerson() {
        return insuredPerson;
    }

    public void setInsuredPerson(String insuredPerson) {
        this.insuredPerson = insuredPerson;
    }

    public String getInsureNumber() {
        return insureNumber;
    }

    public void setInsureNumber(String insureNumber) {
        this.insureNumber = insureNumber;
    }

    public Integer getInsureType() {
        return insureType;
    }

    /**
     * The code is stored as given and its allowed values are not defined in this class, so any
     * Integer, including null, is accepted.
     */
    public void setInsureType(Integer insureType) {
        this.insureType = insureType;
    }

    public long getInsureBeginTime() {
        return insureBeginTime;
    }

    /**
     * No ordering against insureEndTime is enforced here, so callers that need the begin time
     * before the end time must check it themselves.
     */
    public void setInsureBeginTime(long insureBeginTime) {
        this.insureBeginTime = insureBeginTime;
    }

    public long getInsureEndTime() {
        return insureEndTime;
    }

    public void setInsureEndTime(long insureEndTime) {
        this.insureEndTime = insureEndTime;
    }

    public Double getMoney() {
        return money;
    }

    /**
     * Money and fee are independent Double values with no rate linking them, so setting one leaves
     * the other unchanged.
     */
    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Takes any Integer code or null, and moves between statuses are not checked here.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getSalesmanUserId() {
        return salesmanUserId;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public String getSalesmanUserName() {
        return salesmanUserName;
    }

    public void setSalesmanUserName(String salesmanUserName) {
        this.salesmanUserName = salesmanUserName;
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

    public Long getInsureProductId() {
        return insureProductId;
    }

    /**
     * Only the id is stored, and insureProduct is neither loaded nor cleared. After the id
     * changes, the embedded product may describe a different product until it is set as well.
     */
    public void setInsureProductId(Long insureProductId) {
        this.insureProductId = insureProductId;
    }

    public UserInsureProduct getInsureProduct() {
        return insureProduct;
    }

    /**
     * Stores the reference as passed. Later changes made to that product object are therefore seen
     * through this policy and in its toString output, and a null here prints as null.
     */
    public void setInsureProduct(UserInsureProduct insureProduct) {
        this.insureProduct = insureProduct;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public Double getInvoiceRegister() {
        return invoiceRegister;
    }

    public void setInvoiceRegister(Double invoiceRegister) {
        this.invoiceRegister = invoiceRegister;
    }

    public long getStopDate() {
        return stopDate;
    }

    /**
     * Set independently of stopReason and status, so nothing here requires a reason when a stop
     * date is given or changes the status.
     */
    public void setStopDate(long stopDate) {
        this.stopDate = stopDate;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public Integer getOrdinaryInvoice() {
        return ordinaryInvoice;
    }

    /**
     * Stored as an Integer rather than a boolean, so null and any number are possible values
     * besides whatever codes callers use.
     */
    public void setOrdinaryInvoice(Integer ordinaryInvoice) {
        this.ordinaryInvoice = ordinaryInvoice;
    }

    public Long getSalesmanOrgId() {
        return salesmanOrgId;
    }

    /**
     * The org id and org name are stored separately, as are salesmanUserId and salesmanUserName,
     * so changing one does not update its partner.
     */
    public void setSalesmanOrgId(Long salesmanOrgId) {
        this.salesmanOrgId = salesmanOrgId;
    }

    public String getSalesmanOrgName() {
        return salesmanOrgName;
    }

    public void setSalesmanOrgName(String salesmanOrgName) {
        this.salesmanOrgName = salesmanOrgName;
    }

    public Double getUseFee() {
        return useFee;
    }

    public void setUseFee(Double useFee) {
        this.useFee = useFee;
    }

    public Double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(Double useMoney) {
        this.useMoney = useMoney;
    }

    public Double getDiscountMoney() {
        return discountMoney;
    }

    /**
     * Like the per-vehicle bean's discount, this amount is stored rather than computed from useFee
     * or fee.
     */
    public void setDiscountMoney(Double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public long getGmtPaid() {
        return gmtPaid;
    }

    /**
     * Reads 0 until a payment time is set, and nothing here ties it to status.
     */
    public void setGmtPaid(long gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    /**
     * Embeds insureProduct through its own toString and prints null when it is absent. The order
     * differs from the declarations: useMoney comes before discountMoney and useFee sits near the
     * end, so readers of the output should find fields by name rather than position.
     */
    @Override
    public String toString() {
        return "UserInsureInfo{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", company='" + company + '\'' +
                ", insureCompany='" + insureCompany + '\'' +
                ", insureUsername='" + insureUsername + '\'' +
                ", insuredPerson='" + insuredPerson + '\'' +
                ", insureNumber='" + insureNumber + '\'' +
                ", insureType=" + insureType +
                ", insureBeginTime=" + insureBeginTime +
                ", insureEndTime=" + insureEndTime +
                ", money=" + money +
                ", fee=" + fee +
                ", status=" + status +
                ", address='" + address + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", linkPhone='" + linkPhone + '\'' +
                ", salesmanUserId='" + salesmanUserId + '\'' +
                ", salesmanUserName='" + salesmanUserName + '\'' +
                ", memo='" + memo + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtUpdate=" + gmtUpdate +
                ", insureProductId=" + insureProductId +
                ", insureProduct=" + insureProduct +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", invoiceInfo='" + invoiceInfo + '\'' +
                ", invoiceRegister=" + invoiceRegister +
                ", stopDate=" + stopDate +
                ", stopReason='" + stopReason + '\'' +
                ", ordinaryInvoice=" + ordinaryInvoice +
                ", salesmanOrgId=" + salesmanOrgId +
                ", salesmanOrgName='" + salesmanOrgName + '\'' +
                ", useMoney=" + useMoney +
                ", discountMoney=" + discountMoney +
                ", discountMemo='" + discountMemo + '\'' +
                ", gmtPaid=" + gmtPaid +
                ", useFee=" + useFee +
                ", groupType=" + groupType +
                '}';
    }
}
