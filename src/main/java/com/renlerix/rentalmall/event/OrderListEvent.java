package com.renlerix.rentalmall.event;

/**
 * Tells the order lists which mall's orders to show ("1" cash, "2" points, "3" flash sale, "4" invite).
 */
public class OrderListEvent {

    private String orderType;

    public OrderListEvent(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
}
