/*
 * Holds a list of platform messages and the total page count as a mutable pair; a fresh object has
 * pages at 0 and list null.
 */
package com.privoria.shipper.bean.message;

import java.util.List;

/**
 * 获取平台消息列表
 */

public class PlatformMsgData {

    private int pages;  //总页数
    private List<PlatformMsgList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<PlatformMsgList> getList() {
        return list;
    }

    public void setList(List<PlatformMsgList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A list that was never set prints as null.
        return "PlatformMsgData{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}
