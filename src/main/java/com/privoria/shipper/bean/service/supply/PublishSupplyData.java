/*
 * Wraps a page count and a list of PublishSupplyList rows, stored by reference with no checks.
 * pages reads 0 and list reads null until set, and toString prints null for an unset list.
 */
package com.privoria.shipper.bean.service.supply;

import java.util.List;

public class PublishSupplyData {
    private int pages;
    private List<PublishSupplyList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<PublishSupplyList> getList() {
        return list;
    }

    public void setList(List<PublishSupplyList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PublishSupplyData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
