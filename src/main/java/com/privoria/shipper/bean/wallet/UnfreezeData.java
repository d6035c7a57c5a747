/*
 * Wraps a page count and a list of Unfreeze entries, stored by reference without checks. pages
 * reads 0 and list reads null until set, and toString prints each entry's own string.
 */
package com.privoria.shipper.bean.wallet;

import java.util.List;

public class UnfreezeData {
    private int pages;
    private List<Unfreeze> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<Unfreeze> getList() {
        return list;
    }

    public void setList(List<Unfreeze> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "UnfreezeData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
