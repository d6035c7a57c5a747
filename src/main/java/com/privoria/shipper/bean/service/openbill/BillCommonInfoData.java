/*
 * Groups a page count with BillCommonInfoList entries of buyer invoicing details. pages starts at
 * 0 and list at null, and neither value is derived from the other.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

// 购方信息分页查询对象
public class BillCommonInfoData {
    private int pages;
    private List<BillCommonInfoList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<BillCommonInfoList> getList() {
        return list;
    }

    public void setList(List<BillCommonInfoList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BillCommonInfoData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
