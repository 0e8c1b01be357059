/*
 * Returns the new lease order inside DataBean, next to the reply status and error text: its id,
 * order numbers, rent, deposit and rentCreation. Every amount is text. Adding rent "200" to
 * deposit "500" gives 700 only after parsing; joined as strings they become "200500".
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getLeaseOrderAdd: the new lease order.
 */
public class LeaseAddOrderDTO {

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

        private String orderId;
        private String orderNos;
        private String rent;
        private String deposit;
        private String rentCreation;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNos() {
            return orderNos;
        }

        public String getRent() {
            return rent;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getRentCreation() {
            return rentCreation;
        }
    }
}
