/*
 * Wraps one response made of three parts: an OpenBillTotal, a businessScaleNum kept as a String
 * with no parsing, and an OpenBillPageInfo holding the page count and the OpenBillList rows. Each
 * part is set on its own, and nothing ties the totals to the rows. Unset parts stay null and
 * toString prints them as null.
 */
package com.privoria.shipper.bean.service.openbill;

public class OpenBillData {
    private OpenBillTotal total;
    private String businessScaleNum;
    private OpenBillPageInfo pageInfo;

    public OpenBillTotal getTotal() {
        return total;
    }

    public void setTotal(OpenBillTotal total) {
        this.total = total;
    }

    public String getBusinessScaleNum() {
        return businessScaleNum;
    }

    public void setBusinessScaleNum(String businessScaleNum) {
        this.businessScaleNum = businessScaleNum;
    }

    public OpenBillPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(OpenBillPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "OpenBillData{" +
                "total=" + total +
                ", businessScaleNum='" + businessScaleNum + '\'' +
                ", pageInfo=" + pageInfo +
                '}';
    }
}
