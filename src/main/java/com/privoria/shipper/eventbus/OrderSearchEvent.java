/*
 * Wraps one OrderSearchBean; getmOrder returns the same instance that was passed in, so changes
 * made through it are shared with the sender.
 */
package com.privoria.shipper.eventbus;

import com.privoria.shipper.bean.OrderSearchBean;

public class OrderSearchEvent {
    private OrderSearchBean mOrder;

    public OrderSearchEvent(OrderSearchBean mOrder) {
        this.mOrder = mOrder;
    }

    public OrderSearchBean getmOrder() {
        return mOrder;
    }
}
