/*
 * Holds one page count and a list of RepaymentList rows, with plain getters and setters and no
 * checks. pages reads 0 and list reads null until they are set.
 */
package com.privoria.shipper.bean.service.repayment;

import java.util.List;

public class RepaymentData {
    private int pages;
    private List<RepaymentList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RepaymentList> getList() {
        return list;
    }

    public void setList(List<RepaymentList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RepaymentData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
