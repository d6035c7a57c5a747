package com.privoria.shipper.bean.order;

import java.util.List;

/**
 * One page of waybills, as the order list calls return it inside OrderData.
 */
public class PageInfoBean {
    private List<OrderList> list;
    /**
     * The total number of pages, used to tell whether more can be loaded.
     */
    private int pages;

    public List<OrderList> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
