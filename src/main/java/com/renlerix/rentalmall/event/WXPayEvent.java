package com.renlerix.rentalmall.event;

/**
 * Result of a WeChat payment that WXPayEntryActivity hands back: "2" paid, "1" not paid.
 */
public class WXPayEvent {

    private String pay_status;

    public WXPayEvent(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_status() {
        return pay_status;
    }
}
