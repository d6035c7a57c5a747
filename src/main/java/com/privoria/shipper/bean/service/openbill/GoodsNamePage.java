/*
 * Holds a page count and a list of GoodsNameList entries, nested inside GoodsNameData. pages
 * defaults to 0 and list to null, and the two are set independently.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

public class GoodsNamePage {
    private int pages;
    private List<GoodsNameList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<GoodsNameList> getList() {
        return list;
    }

    public void setList(List<GoodsNameList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GoodsNamePage{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
