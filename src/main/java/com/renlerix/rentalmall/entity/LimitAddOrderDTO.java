/*
 * Returns the new flash-sale order's id and orderAmount inside DataBean, next to the reply status
 * and error text. Both values are text, so orderAmount must be parsed before any arithmetic.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getLimitAddOrder: the new flash-sale order.
 */
public class LimitAddOrderDTO {

    private String status;
    private String error;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderAmount;

        public String getId() {
            return id;
        }

        public String getOrderAmount() {
            return orderAmount;
        }
    }
}
