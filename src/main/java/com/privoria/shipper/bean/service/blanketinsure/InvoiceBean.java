/*
 * Pairs one insure info with a list of UserInsureInvoice records; the list is stored by reference,
 * not copied, and is null until set.
 */
package com.privoria.shipper.bean.service.blanketinsure;

import java.util.List;

public class InvoiceBean {
    private UserInsureInfo insureInfo;
    private List<UserInsureInvoice> invoiceList;

    public List<UserInsureInvoice> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<UserInsureInvoice> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public UserInsureInfo getInsureInfo() {
        return insureInfo;
    }

    public void setInsureInfo(UserInsureInfo insureInfo) {
        this.insureInfo = insureInfo;
    }

    @Override
    public String toString() {
        return "InvoiceBean{" +
                "invoiceList=" + invoiceList +
                ", insureInfo=" + insureInfo +
                '}';
    }
}
