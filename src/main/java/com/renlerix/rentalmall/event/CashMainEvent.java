package com.renlerix.rentalmall.event;

/**
 * Posted by MainActivity for the cash-mall tab; "1" asks it to show the points mall.
 */
public class CashMainEvent {

    private String status;

    public CashMainEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
