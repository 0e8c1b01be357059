/*
 * Carries one lease as a reply status, an error text and a single DataBean rather than a list. The
 * DataBean holds product, sku name, rent, the remaining and waiting figures, rentCreation and a
 * logId. Every value, including the inner status and isExpect, is text, and nothing in the class
 * assigns them, so each getter returns null until filled from outside.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getLeaseOrderDetail: one lease.
 */
public class LeaseOrderDetailDTO {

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

        private String imgUrl;
        private String productName;
        private String skuName;
        private String rent;
        private String surplus;
        private String waitingDate;
        private String rentCreation;
        /**
         * This status belongs to the lease and is separate from the reply status at the top of the
         * class; both are read through a method named getStatus, so it is easy to read the wrong
         * one.
         */
        private String status;
        private String isExpect;
        private String logId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getRent() {
            return rent;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getWaitingDate() {
            return waitingDate;
        }

        public String getRentCreation() {
            return rentCreation;
        }

        public String getStatus() {
            return status;
        }

        public String getIsExpect() {
            return isExpect;
        }

        public String getLogId() {
            return logId;
        }
    }
}
