/*
 * Holds one page of a flash-sale session's products as a reply status, an error text and a
 * DataBean with counts and ListBean rows. Each row holds id, type, name, image, rush and sell
 * prices, stock, sold count and isCardVip, all as text. The one setter, setMall_type, lets a
 * caller change a row's type in place. Nothing else is writable from outside.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getLimitedMallQuery: a page of a session's flash-sale products.
 */
public class LimitMallQueryDTO {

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
         * counts is a primitive int, so it reads 0 when unset, while the String fields read null.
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

            private String id;
            /**
             * mall_type keeps an underscore, unlike the camelCase fields around it, and its getter
             * and setter follow that spelling.
             */
            private String mall_type;
            private String productName;
            private String imgUrl;
            private String rushPrice;
            private String sellPrice;
            private String amount;
            private String hasSold;
            /**
             * isCardVip is text, not boolean, so checks must compare the string; this class fixes
             * no set of values for it.
             */
            private String isCardVip;

            public String getId() {
                return id;
            }

            public String getMall_type() {
                return mall_type;
            }

            public void setMall_type(String mall_type) {
                this.mall_type = mall_type;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRushPrice() {
                return rushPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getAmount() {
                return amount;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getIsCardVip() {
                return isCardVip;
            }
        }
    }
}
