/*
 * Carries a list of BillContentBean items with two totals kept as strings; every field has a
 * setter, so a receiver can replace any of them.
 */
package com.privoria.shipper.eventbus;

import com.privoria.shipper.bean.bill.BillContentBean;

import java.util.List;

public class GoodsAllEvent {
    private List<BillContentBean> list;
    /**
     * The sums are not computed from the list here; they hold whatever strings the caller passed,
     * even if those disagree with the items.
     */
    private String sumAmount;
    private String sumFee;

    public GoodsAllEvent(List<BillContentBean> list, String sumAmount, String sumFee) {
        this.list = list;
        this.sumAmount = sumAmount;
        this.sumFee = sumFee;
    }

    public List<BillContentBean> getList() {
        return list;
    }

    public void setList(List<BillContentBean> list) {
        this.list = list;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getSumFee() {
        return sumFee;
    }

    public void setSumFee(String sumFee) {
        this.sumFee = sumFee;
    }
}
