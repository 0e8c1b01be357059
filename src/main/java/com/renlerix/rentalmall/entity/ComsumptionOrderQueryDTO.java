/*
 * Holds a page of card packages. DataBean carries an int count and a list. Each ListBean is one
 * package, with every field kept as a string with getters only.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getConsumptionOrderQuery: a page of the user's card packages.
 */
public class ComsumptionOrderQueryDTO {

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
         * An int, so it reads 0 when not filled. It is held apart from the list, so the two need
         * not agree.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String productName;
            private String introduce;
            /**
             * The amount is text, and arithmetic needs parsing first.
             */
            private String marketAmount;
            /**
             * returnSeveralIssues and severalIssues are separate strings. Comparing them as
             * numbers needs parsing by the caller.
             */
            private String returnSeveralIssues;
            private String severalIssues;
            private String imgUrl;
            /**
             * status is text, so callers match it as a string.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getMarketAmount() {
                return marketAmount;
            }

            public String getReturnSeveralIssues() {
                return returnSeveralIssues;
            }

            public String getSeveralIssues() {
                return severalIssues;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
