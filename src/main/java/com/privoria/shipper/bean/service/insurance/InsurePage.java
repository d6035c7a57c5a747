/*
 * Pairs a page count with a list of UserInsureT entries. The list is stored and returned by
 * reference, and nothing checks that pages agrees with the list's size.
 */
package com.privoria.shipper.bean.service.insurance;

import java.util.List;

/**
 * 投保PageInfo
 */
public class InsurePage {
    private int pages;
    private List<UserInsureT> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<UserInsureT> getList() {
        return list;
    }

    public void setList(List<UserInsureT> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "InsurePage{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
