/*
 * Groups a page count with BillAddressList invoice address entries. pages defaults to 0 and list
 * to null, and the count is not derived from the list size.
 */
package com.privoria.shipper.bean.service.openbill;

import java.util.List;

// 发票地址分页查询对象
public class BillAddressData {
    private int pages;
    private List<BillAddressList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<BillAddressList> getList() {
        return list;
    }

    public void setList(List<BillAddressList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BillAddressData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
