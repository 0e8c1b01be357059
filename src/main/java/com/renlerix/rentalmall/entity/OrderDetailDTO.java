/*
 * Maps one order's detail reply: status and error, then data with the order's number, amounts,
 * times and pay type as strings, plus a list of line items. The address arrives as one string that
 * has to be parsed again as JSON before its parts can be read. Each item carries its own prices,
 * quantity, image and status, separate from the order-level fields.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getOrderDetail: one order; addressJson is the address as JSON text.
 */
public class OrderDetailDTO {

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
        private String orderNo;
        /**
         * This is the order-level status. Each ItemListBean has its own status field, which this
         * class does not tie to this one.
         */
        private String status;
        private String payType;
        private String orderAmount;
        private String createTime;
        /**
         * A plain string that stays null when the reply omits it.
         */
        private String payTime;
        private String addressJson;
        private List<ItemListBean> itemList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getAddressJson() {
            return addressJson;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {

            private String id;
            /**
             * orderId is held on each item apart from the parent's id field, and nothing here
             * checks that the two match.
             */
            private String orderId;
            private String productId;
            private String productName;
            private String specText;
            private String sellPrice;
            private String rushPrice;
            private String point;
            /**
             * quantity is a String, so a line total needs both it and the price parsed first: for
             * example, "2" and "99.00" give 198.00.
             */
            private String quantity;
            private String imgUrl;
            private String status;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecText() {
                return specText;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getRushPrice() {
                return rushPrice;
            }

            public String getPoint() {
                return point;
            }

            public String getQuantity() {
                return quantity;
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
