/*
 * Pairs a StatisticsTotal summary with a StatisticsPage of rows. Both are stored and returned by
 * reference without checks and start as null. toString prints "null" for any part that was never
 * set.
 */
package com.privoria.shipper.bean.service.statistics;

public class StatisticsData {
    private StatisticsTotal total;

    public StatisticsTotal getTotal() {
        return total;
    }

    public void setTotal(StatisticsTotal total) {
        this.total = total;
    }

    private StatisticsPage pageInfo;

    public StatisticsPage getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(StatisticsPage pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "StatisticsData{" +
                "total=" + total +
                ", pageInfo=" + pageInfo +
                '}';
    }
}
