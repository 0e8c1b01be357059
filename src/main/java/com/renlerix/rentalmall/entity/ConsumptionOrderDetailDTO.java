/*
 * Holds one package order in a single DataBean. All of its fields are strings read through
 * getters, including cardJson, which carries a whole card as unparsed text.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getConsumptionOrderDetail: a package order; cardJson is the card as JSON text.
 */
public class ConsumptionOrderDetailDTO {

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
         * Not parsed here, so a caller that needs the card's fields must parse this JSON itself.
         */
        private String cardJson;
        private String imgUrl;
        private String productName;
        private String price;
        /**
         * severalIssues and marketAmount are strings, so any arithmetic needs parsing first.
         */
        private String severalIssues;
        private String marketAmount;
        /**
         * isDeposit is a String, not a boolean, so callers compare it as text.
         */
        private String isDeposit;
        private String status;

        public String getCardJson() {
            return cardJson;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getSeveralIssues() {
            return severalIssues;
        }

        public String getMarketAmount() {
            return marketAmount;
        }

        public String getIsDeposit() {
            return isDeposit;
        }

        public String getStatus() {
            return status;
        }
    }
}
