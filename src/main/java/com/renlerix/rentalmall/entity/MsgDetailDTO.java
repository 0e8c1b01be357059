/*
 * Carries one message as a reply status, an error text and a DataBean with the content plus the
 * ids and types of the order and product it concerns. Every field is text, including the three
 * type fields, and none has a setter or is assigned here.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getMsgDetail: one message and what it concerns.
 */
public class MsgDetailDTO {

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
         * type, type2 and type3 are three separate text fields; this class sets no rule linking
         * them, so each must be read on its own.
         */
        private String type;
        private String type2;
        private String type3;
        /**
         * orderId and productId each sit next to their own orderType and productType, so a reader
         * can tell which kind of order or product the message points to.
         */
        private String orderId;
        private String orderType;
        private String productId;
        private String productType;
        private String content;

        public String getType() {
            return type;
        }

        public String getType2() {
            return type2;
        }

        public String getType3() {
            return type3;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public String getContent() {
            return content;
        }
    }
}
