/*
 * Wraps a list of MySupplyData rows and a page count without checks. The list is declared first,
 * but toString prints pages before it, and an unset list prints as null.
 */
package com.privoria.shipper.bean.supply;

import java.util.List;

public class MySupplyList {
    private List<MySupplyData> list;
    private int pages;

    public List<MySupplyData> getList() {
        return list;
    }

    public void setList(List<MySupplyData> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        return "MySupplyList{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
