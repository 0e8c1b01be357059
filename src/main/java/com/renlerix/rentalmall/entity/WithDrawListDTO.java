package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getCashApplyQuery: a page of withdrawals.
 */
public class WithDrawListDTO {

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
            private String applyName;
            private String applyAmount;
            private String fee;
            private String realityAmount;
            private String applyTime;
            private String status;

            public String getId() {
                return id;
            }

            public String getApplyName() {
                return applyName;
            }

            public String getApplyAmount() {
                return applyAmount;
            }

            public String getFee() {
                return fee;
            }

            public String getRealityAmount() {
                return realityAmount;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
