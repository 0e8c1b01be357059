/*
 * Mutable bean pairing a status string with a nested DataBean of per-state order counts; plain
 * getters and setters fill and read both levels.
 */
package com.renlerix.rentalmall.entity;

public class OrderNumberDTO {

    /**
     * Null until setData is called, so callers reading counts should check it first.
     */
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Five int counters, one per order state, each defaulting to 0 when never set.
     */
    public static class DataBean {

        /**
         * Counts are plain ints with no range check, so negative values are stored as given.
         */
        private int receivingGoods;
        private int pendingPayment;
        private int deliverGood;
        private int complete;
        private int returnRefund;

        public int getReceivingGoods() {
            return receivingGoods;
        }

        public void setReceivingGoods(int receivingGoods) {
            this.receivingGoods = receivingGoods;
        }

        public int getPendingPayment() {
            return pendingPayment;
        }

        public void setPendingPayment(int pendingPayment) {
            this.pendingPayment = pendingPayment;
        }

        public int getDeliverGood() {
            return deliverGood;
        }

        public void setDeliverGood(int deliverGood) {
            this.deliverGood = deliverGood;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public int getReturnRefund() {
            return returnRefund;
        }

        public void setReturnRefund(int returnRefund) {
            this.returnRefund = returnRefund;
        }
    }
}
