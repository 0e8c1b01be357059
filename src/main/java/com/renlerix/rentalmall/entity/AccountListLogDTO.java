/*
 * Holds a log page as three levels: status and error at the top, a DataBean wrapping the list, and
 * one ListBean per entry. Every field is private with only a getter, so nothing here changes a
 * value once the object is filled. Fields that were not filled read as null.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getAccountListLog: a page of the balance or points log (BalanceDTO and IntegralDTO are this reply
 * under the names their adapters use).
 */
public class AccountListLogDTO {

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
         * Null when not filled, so callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * associationType and associationTypeStr are kept side by side as separate strings.
             */
            private String associationType;
            private String associationTypeStr;
            private String createTime;
            /**
             * Both inOrOut and amount are text, so any sign or arithmetic is left to the caller.
             */
            private String inOrOut;
            private String amount;

            public String getAssociationType() {
                return associationType;
            }

            public String getAssociationTypeStr() {
                return associationTypeStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getInOrOut() {
                return inOrOut;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
