/*
 * One page of car rows: pages is an int total and list holds CarListBean items, shared by
 * reference through the getter and setter.
 */
package com.privoria.shipper.bean.car;

import java.util.List;

public class CarPageInfo {
    private int pages;
    private List<CarListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CarListBean> getList() {
        return list;
    }

    public void setList(List<CarListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as list=null.
        return "CarPageInfo{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
