/*
 * Carries the inputs of one registration: the insurant, goods name, goodsunmT, goods unit, freight
 * cost, insuerpay, start date, carriage tool, from and end addresses, plus a product id and an
 * insure id. Every value except productId is a String, so numbers and dates arrive unparsed and no
 * format, range or emptiness is checked here. It implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    private String insurant;
    private String goodsname;
    private String goodsunmT;
    private String goodsunit;
    /**
     * Kept as text; before any arithmetic it must be parsed, and Double.parseDouble throws
     * NumberFormatException for an empty or non-numeric string.
     */
    private String freightCost;
    private String insuerpay;
    /**
     * A String in no fixed format; nothing here parses or validates it.
     */
    private String startdate;
    private String carriagetool;
    private String fromaddress;
    private String endaddress;
    /**
     * Primitive long, so it defaults to 0 and cannot be null, while insureId below is a nullable
     * String.
     */
    private long productId;
    private String insureId;

    public String getInsurant() {
        return insurant;
    }

    public void setInsurant(String insurant) {
        this.insurant = insurant;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsunmT() {
        return goodsunmT;
    }

    public void setGoodsunmT(String goodsunmT) {
        this.goodsunmT = goodsunmT;
    }

    public String getGoodsunit() {
        return goodsunit;
    }

    public void setGoodsunit(String goodsunit) {
        this.goodsunit = goodsunit;
    }

    public String getFreightCost() {
        return freightCost;
    }

    public void setFreightCost(String freightCost) {
        this.freightCost = freightCost;
    }

    public String getInsuerpay() {
        return insuerpay;
    }

    public void setInsuerpay(String insuerpay) {
        this.insuerpay = insuerpay;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getCarriagetool() {
        return carriagetool;
    }

    public void setCarriagetool(String carriagetool) {
        this.carriagetool = carriagetool;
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

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getInsureId() {
        return insureId;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    /**
     * Every String field is quoted; productId, the only number, is not.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "insurant='" + insurant + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", goodsunmT='" + goodsunmT + '\'' +
                ", goodsunit='" + goodsunit + '\'' +
                ", freightCost='" + freightCost + '\'' +
                ", insuerpay='" + insuerpay + '\'' +
                ", startdate='" + startdate + '\'' +
                ", carriagetool='" + carriagetool + '\'' +
                ", fromaddress='" + fromaddress + '\'' +
                ", endaddress='" + endaddress + '\'' +
                ", productId=" + productId +
                ", insureId='" + insureId + '\'' +
                '}';
    }
}
