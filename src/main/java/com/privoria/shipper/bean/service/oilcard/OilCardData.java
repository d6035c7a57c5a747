/*
 * Pairs a page count with OilCardList entries for paged oil card applications. pages starts at 0
 * and list at null, and nothing keeps the two consistent.
 */
package com.privoria.shipper.bean.service.oilcard;

import java.util.List;

// 油卡申请分页数据对象
public class OilCardData {
    private int pages;
    private List<OilCardList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<OilCardList> getList() {
        return list;
    }

    public void setList(List<OilCardList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OilCardData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
