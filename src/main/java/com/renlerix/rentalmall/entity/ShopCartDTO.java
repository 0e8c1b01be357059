/*
 * Maps the cart reply: status and error, then data with a list of cart lines. Each line keeps its
 * product and SKU ids, name, spec text, image, price, quantity and type as strings. Two fields,
 * checkId and quantity, have setters, so these same objects can change after parsing.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getShoppingCartQuery: the cart; checkId is the client's selection flag.
 */
public class ShopCartDTO {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            /**
             * A String rather than a boolean, so the selected state is whatever text is written
             * through setCheckId.
             */
            private String checkId;
            private String productId;
            private String skuId;
            private String productName;
            private String specText;
            private String imgUrl;
            private String sellPrice;
            /**
             * Text, so changing it by one means parsing, adding and writing back: for example, "2"
             * becomes "3" through setQuantity.
             */
            private String quantity;
            private String type;

            public String getId() {
                return id;
            }

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }

            public String getProductId() {
                return productId;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecText() {
                return specText;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getQuantity() {
                return quantity;
            }

            /**
             * Changes only this local object. Nothing in this class sends the new quantity
             * anywhere.
             */
            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getType() {
                return type;
            }
        }
    }
}
