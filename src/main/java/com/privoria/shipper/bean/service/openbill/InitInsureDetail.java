/*
 * Holds one insured goods entry: its id, the int insureid, goods name and unit strings, the double
 * goodsunmT and a creation stamp. Each field is set and read directly, and the numeric ones read 0
 * until assigned.
 */
package com.privoria.shipper.bean.service.openbill;

// 保险货物
public class InitInsureDetail {
    private int id;
    /**
     * insureid is a plain int. Nothing here checks that it refers to an existing record, and 0 is
     * both the unset value and a valid int.
     */
    private int insureid;
    private String goodsname;
    private long gmtCreate;
    private String goodsunit;
    /**
     * goodsunmT is a double paired with the goodsunit string. Neither is checked, so a unit with
     * no value, or a negative value, is stored as given.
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
        return "InitInsureDetail{" +
                "id=" + id +
                ", insureid=" + insureid +
                ", goodsname='" + goodsname + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", goodsunit='" + goodsunit + '\'' +
                ", goodsunmT=" + goodsunmT +
                '}';
    }
}
