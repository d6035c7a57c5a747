/*
 * Holds a page count and a list of QueryRenderList items, with direct accessors and a toString
 * printing both.
 */
package com.privoria.shipper.bean.order;

import java.util.List;

public class QueryRenderData {
    /**
     * Not checked against the list's size; a new instance has 0 pages and a null list.
     */
    private int pages;
    private List<QueryRenderList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<QueryRenderList> getList() {
        return list;
    }

    public void setList(List<QueryRenderList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "QueryRenderData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
