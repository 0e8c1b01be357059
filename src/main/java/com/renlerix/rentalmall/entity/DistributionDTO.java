/*
 * Holds one page of distribution members as a reply status, an error text and a DataBean with a
 * count and ListBean rows. Each row holds join time, returned and consumed sums, last return date
 * and avatar, all as text. No field is assigned in the class, so getters return null or 0 until
 * filled from outside.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getDistribution: a page of distribution members.
 */
public class DistributionDTO {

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
         * count is a primitive int, so unlike the String fields it is never null; an unset value
         * reads as 0, which looks the same as a real zero.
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

            private String createTime;
            /**
             * Sums are text, so totalling sumReturn across rows needs each parsed first; "1.50"
             * and "2" give 3.5 only after conversion.
             */
            private String sumReturn;
            private String sumConsumption;
            private String finalReturnDate;
            private String avatar;

            public String getCreateTime() {
                return createTime;
            }

            public String getSumReturn() {
                return sumReturn;
            }

            public String getSumConsumption() {
                return sumConsumption;
            }

            public String getFinalReturnDate() {
                return finalReturnDate;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
