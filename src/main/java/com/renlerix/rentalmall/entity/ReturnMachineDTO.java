/*
 * Wraps the return reply: status and error, then data with two strings, an amount and an order
 * number.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of returnMachine: the amount still owed and its order.
 */
public class ReturnMachineDTO {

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
         * Text, so it must be parsed to tell whether anything is still owed: for example, "0.00"
         * parses to zero.
         */
        private String surplusAmount;
        private String stillOrderNo;

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public String getStillOrderNo() {
            return stillOrderNo;
        }
    }
}
