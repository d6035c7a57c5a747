/*
 * Holds two invoicing totals as doubles, an int count and a list of OpenBillList entries. Every
 * value is set from outside the class. Nothing here sums invoiceList into the totals or checks
 * invoiceIds against the list size, so the four values can disagree.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

// 中心初始化开票后数据对象
public class InitBillData {
    /**
     * Both totals are doubles, so cent amounts are held approximately; in sums, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amountTaxTotal;  // 价税合计
    private double taxAmountTotal;  // 合计税额
    private int invoiceIds;         // 开票数量
    private List<OpenBillList> invoiceList;  // 开票申请详情

    public double getAmountTaxTotal() {
        return amountTaxTotal;
    }

    public void setAmountTaxTotal(double amountTaxTotal) {
        this.amountTaxTotal = amountTaxTotal;
    }

    public double getTaxAmountTotal() {
        return taxAmountTotal;
    }

    public void setTaxAmountTotal(double taxAmountTotal) {
        this.taxAmountTotal = taxAmountTotal;
    }

    public int getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(int invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public List<OpenBillList> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<OpenBillList> invoiceList) {
        this.invoiceList = invoiceList;
    }

    @Override
    public String toString() {
        return "InitBillData{" +
                "amountTaxTotal=" + amountTaxTotal +
                ", taxAmountTotal=" + taxAmountTotal +
                ", invoiceIds=" + invoiceIds +
                ", invoiceList=" + invoiceList +
                '}';
    }
}
