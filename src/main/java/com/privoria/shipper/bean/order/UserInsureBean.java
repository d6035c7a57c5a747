/*
 * Holds one insurance application as a mutable record. It covers the holder's and insured party's
 * identity and contact data, route and start date, vehicle, the linked order id, payment side,
 * fee, invoice choice, a numeric status code, insurer identifiers, amounts and a list of
 * DetailsBean items. Every accessor reads or writes its field directly with no checks, and
 * OrderList keeps one of these in its userInsureT field. toString prints all fields, the nested
 * list included.
 */
package com.privoria.shipper.bean.order;

import java.util.List;

/**
 * No constructor is declared, so a new instance has status 0, insuerpay 0 and invoice 0. The code
 * lists below read these as draft, the entrusting party paying and no invoice. Every String and
 * details start as null.
 */
public class UserInsureBean {

    /**
     * id is this record's own key and orderId a separate int; no method here relates the two or
     * checks orderId against an OrderList.
     */
    private int id;
    private String userId;
    /**
     * The identity number, phone and address fields are plain Strings with no format check, so any
     * text or null is stored as given.
     */
    private String insuerusername;    /**保险人*/
    private String insuernumber;      /**保险人身份证*/
    private String cellphone;         /**联系电话*/
    private String address;           /**收货地址*/
    private String insurant;          /**被保险人*/
    private String fromaddress;       /**始发地址*/
    private String endaddress;        /**目的地址*/
    /**
     * A raw long with no unit applied here. It is set independently of OrderList's
     * transportStartDate, and neither class copies one into the other.
     */
    private long startdate;           /**发车日期*/
    private String carriagetool;      /**运输工具*/
    /**车牌号*/
    private String carriagenum;
    /**订单编号*/
    private int orderId;
    /**付款方式:0:委托人支付保险费 1:接单人支付保险费*/
    private int insuerpay;
    /**保险费用*/
    private double insuerfee;
    /**保险发票:0:不用 1:要*/
    private int invoice;
    private String sendphone;         /**提货人电话*/
    private String comments;          /**备注*/
    /**
     * Both timestamps are stored and returned unchanged, and neither is updated automatically when
     * another setter runs.
     */
    private long gmtCreate;
    private long gmtUpdate;
    /**保险状态：0:草稿,1:待审核,3:审核通过,4:审核失败,9:交易取消*/
    private int status;

    /**
     * Free text; no set of accepted types is defined in this class.
     */
    private String insurantIdType;  //被保险人的证件类型

    /**
     * companyId and insurerCode are two separate identifiers for the insurer, set independently;
     * nothing checks that they describe the same company.
     */
    private int companyId;   //保险公司公司id
    private String insurerCode;  //保险公司信息
    /**
     * Held as int here, while OrderList holds the same-named amount as a double, so copying across
     * needs an explicit cast, which truncates: 99.9 becomes 99.
     */
    private int favourableInsurance;  //第三方保险金额
    /**
     * Also an int, so the same truncation applies when filled from OrderList's double freightCost;
     * for example, 1500.5 becomes 1500.
     */
    private int freightCost;   //货物费用
    /**
     * An int with no listed codes here; any value is accepted.
     */
    private int insureType;     //投保方式

    private String goodsName;    //货物名称
    /**
     * Null until setDetails runs; the reference is stored as passed, not copied.
     */
    private List<DetailsBean> details;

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

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getInsuerpay() {
        return insuerpay;
    }

    public void setInsuerpay(int insuerpay) {
        this.insuerpay = insuerpay;
    }

    public double getInsuerfee() {
        return insuerfee;
    }

    public void setInsuerfee(double insuerfee) {
        this.insuerfee = insuerfee;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getSendphone() {
        return sendphone;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInsurantIdType() {
        return insurantIdType;
    }

    public void setInsurantIdType(String insurantIdType) {
        this.insurantIdType = insurantIdType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getInsurerCode() {
        return insurerCode;
    }

    public void setInsurerCode(String insurerCode) {
        this.insurerCode = insurerCode;
    }

    public int getFavourableInsurance() {
        return favourableInsurance;
    }

    public void setFavourableInsurance(int favourableInsurance) {
        this.favourableInsurance = favourableInsurance;
    }

    public int getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(int freightCost) {
        this.freightCost = freightCost;
    }

    public int getInsureType() {
        return insureType;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the held list itself, so edits through the result change this bean.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }


    @Override
    public String toString() {
        // Concatenates every field in declaration order, quoting String values, so a null
        // goodsName prints as goodsName='null'. The identity number and phone fields are printed
        // in full, and details uses the list's own toString, or prints null.
        return "UserInsureBean{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", insuerusername='" + insuerusername + '\'' +
                ", insuernumber='" + insuernumber + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", address='" + address + '\'' +
                ", insurant='" + insurant + '\'' +
                ", fromaddress='" + fromaddress + '\'' +
                ", endaddress='" + endaddress + '\'' +
                ", startdate=" + startdate +
                ", carriagetool='" + carriagetool + '\'' +
                ", carriagenum='" + carriagenum + '\'' +
                ", orderId=" + orderId +
                ", insuerpay=" + insuerpay +
                ", insuerfee=" + insuerfee +
                ", invoice=" + invoice +
                ", sendphone='" + sendphone + '\'' +
                ", comments='" + comments + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtUpdate=" + gmtUpdate +
                ", status=" + status +
                ", insurantIdType='" + insurantIdType + '\'' +
                ", companyId=" + companyId +
                ", insurerCode='" + insurerCode + '\'' +
                ", favourableInsurance=" + favourableInsurance +
                ", freightCost=" + freightCost +
                ", insureType=" + insureType +
                ", goodsName='" + goodsName + '\'' +
                ", details=" + details +
                '}';
    }
}
