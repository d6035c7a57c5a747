package com.privoria.shipper.bean;

import java.util.List;

/**
 * One page of a paged list: the rows of this page, the number of rows in all and the number of
 * pages there are.
 */
public class PageInfoBean<T> {

    private int total;
    /**
     * pages is the page count and total the rows of all pages; list holds only this page.
     */
    private int pages;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
