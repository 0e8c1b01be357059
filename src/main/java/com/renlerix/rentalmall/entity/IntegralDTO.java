package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * A page of the points log.
 */
public class IntegralDTO {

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

            private String associationType;
            private String createTime;
            private String inOrOut;
            private String amount;

            public String getAssociationType() {
                return associationType;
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
