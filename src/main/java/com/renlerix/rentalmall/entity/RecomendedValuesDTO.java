/*
 * Holds one page of the invite-score reply: status and error, then data with a total count and a
 * list of entries. Each entry is a type label, a creation time and a value, all as strings.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getRecommendedValues (code 70): a page of invite-score entries.
 */
public class RecomendedValuesDTO {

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

        // a double, so that InviteFractionActivity's totalCount / pageSize counts a partly filled last page
        private double totalCount;
        private List<ListBean> list;

        /**
         * For example, 25 entries over pages of 10 give 2.5 as a double, where int division would
         * drop the partial page and give 2.
         */
        public double getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String typeStr;
            private String createTime;
            private String value;

            public String getTypeStr() {
                return typeStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
