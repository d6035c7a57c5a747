/*
 * Pairs a String index with a GoodsNamePage, which carries the page count and GoodsNameList
 * entries. Both fields start null, and toString prints the page through GoodsNamePage.toString.
 */
package com.privoria.shipper.bean.service.openbill;

public class GoodsNameData {
    private String index;
    private GoodsNamePage pageInfo;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public GoodsNamePage getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(GoodsNamePage pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "GoodsNameData{" +
                "index='" + index + '\'' +
                ", pageInfo=" + pageInfo +
                '}';
    }
}
