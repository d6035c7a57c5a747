/*
 * Read-only view of one waybill's detail: number, source code, the two party names, start and end
 * areas, times, goods lines and money fields. Every field has only a getter, so a field the reply
 * leaves out stays null, or 0 for the long times.
 */
package com.privoria.shipper.bean.order;

import java.util.List;

/**
 * Detail of one waybill. orderSource is a code ("1" line, "2" car, "3" supply, "4" self insured,
 * "5" new); the times are epoch millis.
 */
public class OrderDetailData {
    private String waybillNumber;
    private String orderSource;
    private long orderSubmitTime;
    private String hostUserName;
    private String rendUserName;
    private String startArea;
    private String endArea;
    private long gmtModified;
    private long transportStartDate;
    /**
     * Goods lines of the waybill. No default list is created, so this is null when the reply
     * leaves it out, not empty.
     */
    private List<OrderDetail> details;
    /**
     * goodsValue and freightCost are Strings, not numbers, so they must be parsed before any
     * arithmetic, and empty or null text has to be handled first.
     */
    private String goodsValue;
    private String freightCost;
    private String memo;

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public long getOrderSubmitTime() {
        return orderSubmitTime;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getRendUserName() {
        return rendUserName;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public long getTransportStartDate() {
        return transportStartDate;
    }

    public List<OrderDetail> getDetails() {
        return details;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public String getFreightCost() {
        return freightCost;
    }

    public String getMemo() {
        return memo;
    }
}
