/*
 * Holds a page of favourites. DataBean carries an int total named counts and the list of entries.
 * Each ListBean holds a product's id, type, name, image and two prices, all as strings with
 * getters only.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getCollectionQuery: a page of favourites.
 */
public class CollectionQueryDTO {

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
         * Named counts here, not count as in the other page replies. As an int it reads 0 when not
         * filled.
         */
        private int counts;
        private List<ListBean> list;

        public int getCounts() {
            return counts;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String productId;
            /**
             * type is a string whose values are compared by the caller.
             */
            private String type;
            private String productName;
            private String imgUrl;
            /**
             * sellPrice and point are both held, so an entry can show a cash price, a points price
             * or both.
             */
            private String sellPrice;
            private String point;

            public String getProductId() {
                return productId;
            }

            public String getType() {
                return type;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
