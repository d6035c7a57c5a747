/*
 * Pairs a page count with the OpenBillList rows of one page; pages defaults to 0, the setter keeps
 * the caller's list reference, and nothing checks the list size against the page count.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

public class OpenBillPageInfo {
    private int pages;
    private List<OpenBillList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<OpenBillList> getList() {
        return list;
    }

    public void setList(List<OpenBillList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OpenBillPageInfo{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
