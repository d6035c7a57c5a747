/*
 * Holds one page of LineListBean entries in list together with a pages count; the two are set
 * independently, so nothing checks that pages agrees with the list.
 */
package com.privoria.shipper.bean.line;

import java.util.List;

public class LinePageInfo {
    private int pages;
    private List<LineListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up here.
     */
    public List<LineListBean> getList() {
        return list;
    }

    public void setList(List<LineListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "LinePageInfo{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
