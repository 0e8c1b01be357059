/*
 * Wraps status and error around a DataBean describing one buy-out order. All of its fields are
 * strings with getters only.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getBuyoutAmount: the buy-out order of a lease.
 */
public class BuyAmountDTO {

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
         * The buy-out amount is text, and any arithmetic on it needs parsing first.
         */
        private String buyout;
        private String orderNo;

        public String getId() {
            return id;
        }

        public String getBuyout() {
            return buyout;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
