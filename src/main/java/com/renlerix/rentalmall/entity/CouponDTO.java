/*
 * Holds one page of coupons as a reply status, an error text and a DataBean whose list carries one
 * ListBean per coupon. Nothing in the class assigns a field, and there are no setters, so every
 * getter returns null until the object is filled from outside. Readers go from getData to getList
 * and then to each entry's getters.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getCouponQuery: a page of coupons.
 */
public class CouponDTO {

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
         * getList hands back this same list, not a copy, so a caller that sorts or removes entries
         * changes this object too.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String couponType;
            /**
             * Discount, threshold and expiry are all text, so any arithmetic or date comparison
             * needs the caller to parse them first.
             */
            private String availableDiscount;
            private String fullReduction;
            private String invalidTime;
            private String status;

            public String getId() {
                return id;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getAvailableDiscount() {
                return availableDiscount;
            }

            public String getFullReduction() {
                return fullReduction;
            }

            public String getInvalidTime() {
                return invalidTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
