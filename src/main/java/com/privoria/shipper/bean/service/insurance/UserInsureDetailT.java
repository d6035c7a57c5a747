/*
 * Holds one goods entry: an id, an insureid, a name, a creation time, a unit string and a numeric
 * amount. UserInsureT keeps one of these in a field of its own and more in a list. Because it is
 * Serializable and its fields are only primitives and Strings, Java serialization can write it as
 * it stands.
 */
package com.privoria.shipper.bean.service.insurance;

import java.io.Serializable;

/**
 * 货物详情
 */
public class UserInsureDetailT implements Serializable{
    private int id;
    private int insureid;
    private String goodsname;
    /**
     * A raw long with no unit applied here. If it is never set it reads as 0.
     */
    private long gmtCreate;
    private String goodsunit;
    /**
     * Stored as a double, so fractional values such as 2.5 are kept. If it is never set it reads
     * as 0.0.
     */
    private double goodsunmT;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInsureid() {
        return insureid;
    }

    public void setInsureid(int insureid) {
        this.insureid = insureid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGoodsunit() {
        return goodsunit;
    }

    public void setGoodsunit(String goodsunit) {
        this.goodsunit = goodsunit;
    }

    public double getGoodsunmT() {
        return goodsunmT;
    }

    public void setGoodsunmT(double goodsunmT) {
        this.goodsunmT = goodsunmT;
    }

    @Override
    public String toString() {
        return "UserInsureDetailT{" +
                "id=" + id +
                ", insureid=" + insureid +
                ", goodsname='" + goodsname + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", goodsunit='" + goodsunit + '\'' +
                ", goodsunmT=" + goodsunmT +
                '}';
    }
}
