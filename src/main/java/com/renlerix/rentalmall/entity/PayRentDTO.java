/*
 * Carries the rent-payment reply: status and error, then data with the rent amount and its order
 * number, both as strings.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getRepaymentAmount: the rent order to pay.
 */
public class PayRentDTO {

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

        /**
         * A String, so it must be parsed before it is used as a number.
         */
        private String rent;
        private String orderNo;

        public String getRent() {
            return rent;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
