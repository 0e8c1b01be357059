/*
 * Holds one page of products as a reply status, an error text and a DataBean with totalCount and
 * ListBean rows. Each row holds fields for several price kinds side by side: sellPrice, costPrice,
 * point and rent. It also holds productType, satisfy, sold count and stock. All row values are
 * text and nothing in the class assigns a field.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of the product queries (codes 7 and 34): a page of products.
 */
public class MallShopListDTO {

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
         * totalCount is an int and reads 0 when unset; set against the size of list it gives rows
         * not yet loaded, e.g. 53 and 40 leave 13.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            /**
             * productType is text, so code that chooses which price to show must match it as a
             * string.
             */
            private String productType;
            private String productName;
            private String imgUrl;
            private String sellPrice;
            private String costPrice;
            private String point;
            private String rent;
            private String satisfy;
            private String hasSold;
            private String amount;

            public String getId() {
                return id;
            }

            public String getProductType() {
                return productType;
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

            public String getCostPrice() {
                return costPrice;
            }

            public String getPoint() {
                return point;
            }

            public String getRent() {
                return rent;
            }

            public String getSatisfy() {
                return satisfy;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
