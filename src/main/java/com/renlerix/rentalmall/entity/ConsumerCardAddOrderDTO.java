/*
 * Wraps status and error around a DataBean with the new order's id and first amount.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getConsumptionOrderAdd: the new package order.
 */
public class ConsumerCardAddOrderDTO {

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
         * Kept as text, and callers parse it before using it as a number.
         */
        private String oneAmount;

        public String getId() {
            return id;
        }

        public String getOneAmount() {
            return oneAmount;
        }
    }
}
