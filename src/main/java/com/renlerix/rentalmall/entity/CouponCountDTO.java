package com.renlerix.rentalmall.entity;

/**
 * Reply of getCouponCount: data is the number of usable coupons.
 */
public class CouponCountDTO {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
