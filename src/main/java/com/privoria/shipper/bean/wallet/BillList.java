/*
 * Wraps a page count and a list of BillData entries, stored by reference with no checks. pages
 * reads 0 and list reads null until set.
 */
package com.privoria.shipper.bean.wallet;

import java.util.List;

public class BillList {
    private int pages;
    private List<BillData> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<BillData> getList() {
        return list;
    }

    public void setList(List<BillData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BillList{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
