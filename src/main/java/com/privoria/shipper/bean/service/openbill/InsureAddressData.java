/*
 * Holds one page of results: pages, an int that reads 0 until set, and list, a List of
 * InsureAddressList whose reference the setter stores as given; toString prints both, and a null
 * list shows as null.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

public class InsureAddressData {
    private int pages;
    private List<InsureAddressList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<InsureAddressList> getList() {
        return list;
    }

    public void setList(List<InsureAddressList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "InsureAddressData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
