/*
 * Wraps status and error around a DataBean with the new order's id and amount.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getCashAddOrder and getIntegralAddOrder: the new order.
 */
public class CashAddOrderDTO {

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
        /**
         * Kept as a string, so the caller parses it before using it as a number.
         */
        private String realAmount;

        public String getId() {
            return id;
        }

        public String getRealAmount() {
            return realAmount;
        }
    }
}
