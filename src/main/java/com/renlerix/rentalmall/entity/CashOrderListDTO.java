/*
 * Holds an order page in two list levels. DataBean holds the total count and the orders, and each
 * order (ListBean) holds its own item list (ItemListBean). mall_type appears at both levels, and
 * there it alone has a setter. That makes it the only field in the file a caller can change after
 * the object is filled, for example to label an order or item for display. All other fields are
 * read-only strings or lists.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getCashOrderQuery and getCashOrderRefundQuery: a page of orders.
 */
public class CashOrderListDTO {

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
         * An int, so it reads 0 when not filled.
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
            private String orderNo;
            /**
             * Named in snake case, unlike the other fields.
             */
            private String mall_type;
            private String status;
            private String quantity;
            /**
             * point and orderAmount are both kept on the order, so a caller chooses which to show.
             */
            private String point;
            private String orderAmount;
            private List<ItemListBean> itemList;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getMall_type() {
                return mall_type;
            }

            /**
             * Lets callers overwrite the type after the order is filled. The item-level value is
             * set separately and does not follow this one.
             */
            public void setMall_type(String mall_type) {
                this.mall_type = mall_type;
            }

            public String getStatus() {
                return status;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPoint() {
                return point;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean {

                /**
                 * An item carries its own mall_type, independent of its order's.
                 */
                private String mall_type;
                private String imgUrl;
                private String productName;
                private String specText;
                private String point;
                /**
                 * rushPrice and sellPrice are both kept as text, and picking between them is left
                 * to the caller.
                 */
                private String rushPrice;
                private String sellPrice;
                /**
                 * The per-item quantity is separate from the order-level quantity.
                 */
                private String quantity;

                public String getMall_type() {
                    return mall_type;
                }

                public void setMall_type(String mall_type) {
                    this.mall_type = mall_type;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getProductName() {
                    return productName;
                }

                public String getSpecText() {
                    return specText;
                }

                public String getPoint() {
                    return point;
                }

                public String getRushPrice() {
                    return rushPrice;
                }

                public String getSellPrice() {
                    return sellPrice;
                }

                public String getQuantity() {
                    return quantity;
                }
            }
        }
    }
}
