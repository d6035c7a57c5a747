/*
 * Holds one main product order: its id, the supplying organization, the ordering user, total
 * price, status, pay and create times, and the list of detail orders that belong to it. Setters
 * store values unchecked and getters return them as stored, the list included, so changes made
 * through the returned list show up in this object. Being Serializable, it also pulls every
 * ProdDetailOrder in the list into serialization.
 */
package com.privoria.shipper.bean.prod;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole object graph, so each element of detailOrderList must itself
 * be serializable or writing fails with NotSerializableException.
 */
public class ProdMainOrder implements Serializable {

    //订单ID
    private Long id;
    //供应商（物流）ID
    private Long orgId;
    //供应商（物流）名
    private String orgName;
    //订购人ID
    private String userId;
    //订购人用户名
    private String userName;
    //订单总金额
    private Double actPrice;
    //订单状态
    private Integer status;
    //付款时间
    private long gmtPay;
    //订单创建时间
    private long gmtCreate;
    //商品详细订单
    private List<ProdDetailOrder> detailOrderList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Double getActPrice() {
        return actPrice;
    }

    public void setActPrice(Double actPrice) {
        this.actPrice = actPrice;
    }

    /**
     * status is boxed; comparing getStatus() with an int unboxes it and throws
     * NullPointerException when it was never set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * gmtPay and gmtCreate are primitive long, so an unset time reads as 0 rather than null,
     * unlike the boxed id, price and status.
     */
    public long getGmtPay() {
        return gmtPay;
    }

    public void setGmtPay(long gmtPay) {
        this.gmtPay = gmtPay;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<ProdDetailOrder> getDetailOrderList() {
        return detailOrderList;
    }

    public void setDetailOrderList(List<ProdDetailOrder> detailOrderList) {
        this.detailOrderList = detailOrderList;
    }

    @Override
    public String toString() {
        return "ProdMainOrder{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", actPrice=" + actPrice +
                ", status=" + status +
                ", gmtPay=" + gmtPay +
                ", gmtCreate=" + gmtCreate +
                ", detailOrderList=" + detailOrderList +
                '}';
    }
}
