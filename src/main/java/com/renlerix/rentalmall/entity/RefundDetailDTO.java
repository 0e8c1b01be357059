/*
 * Carries one refund's reply: status and error, then data with the refund's type, reason,
 * explanation, time, number, amount and status, all as strings.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getRefundDetail: one refund.
 */
public class RefundDetailDTO {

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

        private String refundType;
        private String reason;
        private String explain;
        private String createTime;
        private String refundNo;
        /**
         * Text, so it must be parsed before any arithmetic. It is null when unset.
         */
        private String refundAmount;
        /**
         * The refund's own status, apart from the reply's top-level status.
         */
        private String status;

        public String getRefundType() {
            return refundType;
        }

        public String getReason() {
            return reason;
        }

        public String getExplain() {
            return explain;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getStatus() {
            return status;
        }
    }
}
