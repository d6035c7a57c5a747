/*
 * Wraps a single LinePageInfo; getPageInfo returns null until setPageInfo is called, and toString
 * prints the nested page info through its own toString.
 */
package com.privoria.shipper.bean.line;

public class LineData {
    private LinePageInfo pageInfo;

    public LinePageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(LinePageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "LineData{" +
                "pageInfo=" + pageInfo +
                '}';
    }
}
