/*
 * Holds a page count and a list of PublishLineList entries as one result. pages defaults to 0 and
 * list to null, and the two are set independently, so pages is not tied to the list size.
 */
package com.privoria.shipper.bean.service.line;

import java.util.List;

// 意向地中心数据对象
public class PublishLineData {
    private int pages;
    private List<PublishLineList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<PublishLineList> getList() {
        return list;
    }

    public void setList(List<PublishLineList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PublishLineData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
