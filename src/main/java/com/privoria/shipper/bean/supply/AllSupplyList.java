/*
 * Wraps a page count and a list of AllSupplyData rows, stored by reference without checks. pages
 * reads 0 and list reads null until set; toString prints pages first, then list.
 */
package com.privoria.shipper.bean.supply;

import java.util.List;

public class AllSupplyList {
    private int pages;
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    private List<AllSupplyData> list;
    public List<AllSupplyData> getList() {
        return list;
    }

    public void setList(List<AllSupplyData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AllSupplyList{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
