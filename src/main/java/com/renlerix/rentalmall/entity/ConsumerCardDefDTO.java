/*
 * Wraps status and error around a DataBean describing one card. Because data can be null, getData
 * is checked before reading any of its fields.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getConsumerCardDef: the default card, data null when there is none.
 */
public class ConsumerCardDefDTO {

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
         * cardNo and cardType are separate strings, and any masking or formatting of the number
         * happens elsewhere.
         */
        private String cardNo;
        private String cardType;

        public String getId() {
            return id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
