/*
 * Wraps a page count and a list of StatisticsList rows, stored by reference without checks. pages
 * reads 0 and list reads null until set. toString prints each row through its own toString.
 */
package com.privoria.shipper.bean.service.statistics;

import java.util.List;

public class StatisticsPage {
    private int pages;
    private List<StatisticsList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<StatisticsList> getList() {
        return list;
    }

    public void setList(List<StatisticsList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "StatisticsPage{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
