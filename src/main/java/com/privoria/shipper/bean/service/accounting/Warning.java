/*
 * Stores one organization's set of threshold values: paired max and min Doubles for zzsfl and lrl,
 * single max values for ryf and txf, a min for sfl and a Long max for zl, plus the creation time
 * and the creating user. The class only holds these values; it compares nothing and does not check
 * that a min stays at or below its max. It implements Serializable so instances can pass through
 * Java serialization, and since it declares no serialVersionUID the JVM derives one from the class
 * shape, so adding or changing fields changes that id.
 */
package com.privoria.shipper.bean.service.accounting;

import java.io.Serializable;

public class Warning implements Serializable {
    private Long id;
    private Long orgId;
    private String orgName;
    /**
     * Each threshold is a Double that may be null; the class gives null no meaning, so callers
     * decide whether a missing bound means no limit.
     */
    private Double zzsflMax;
    private Double zzsflMin;
    private Double lrlMax;
    private Double lrlMin;
    private Double ryfMax;
    private Double txfMax;
    private Double sflMin;
    /**
     * zlMax is a Long, unlike the Double thresholds, so it holds whole numbers only.
     */
    private Long zlMax;
    /**
     * Primitive long, so it defaults to 0 and is never null.
     */
    private long gmtCreate;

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

    public Double getZzsflMax() {
        return zzsflMax;
    }

    public void setZzsflMax(Double zzsflMax) {
        this.zzsflMax = zzsflMax;
    }

    public Double getZzsflMin() {
        return zzsflMin;
    }

    public void setZzsflMin(Double zzsflMin) {
        this.zzsflMin = zzsflMin;
    }

    public Double getLrlMax() {
        return lrlMax;
    }

    public void setLrlMax(Double lrlMax) {
        this.lrlMax = lrlMax;
    }

    public Double getLrlMin() {
        return lrlMin;
    }

    public void setLrlMin(Double lrlMin) {
        this.lrlMin = lrlMin;
    }

    public Double getRyfMax() {
        return ryfMax;
    }

    public void setRyfMax(Double ryfMax) {
        this.ryfMax = ryfMax;
    }

    public Double getTxfMax() {
        return txfMax;
    }

    public void setTxfMax(Double txfMax) {
        this.txfMax = txfMax;
    }

    public Double getSflMin() {
        return sflMin;
    }

    public void setSflMin(Double sflMin) {
        this.sflMin = sflMin;
    }

    public Long getZlMax() {
        return zlMax;
    }

    public void setZlMax(Long zlMax) {
        this.zlMax = zlMax;
    }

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

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Declared after the accessors but serialized and printed like the other fields, appearing
     * last in toString.
     */
    private String createUserId;
    private String createUser;


    /**
     * String fields are quoted and numeric ones are not.
     */
    @Override
    public String toString() {
        return "Warning{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", zzsflMax=" + zzsflMax +
                ", zzsflMin=" + zzsflMin +
                ", lrlMax=" + lrlMax +
                ", lrlMin=" + lrlMin +
                ", ryfMax=" + ryfMax +
                ", txfMax=" + txfMax +
                ", sflMin=" + sflMin +
                ", zlMax=" + zlMax +
                ", gmtCreate=" + gmtCreate +
                ", createUserId='" + createUserId + '\'' +
                ", createUser='" + createUser + '\'' +
                '}';
    }
}
