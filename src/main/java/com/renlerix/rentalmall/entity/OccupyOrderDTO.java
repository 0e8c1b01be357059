/*
 * Maps the credit-line reply: status and error, then data with two values kept as strings and the
 * list of lease entries. Entries repeat the field set of MyLeaseListDTO.ListBean in their own
 * type, so code written for one does not accept the other.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getChannel: the credit line and the leases that use it.
 */
public class OccupyOrderDTO {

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
         * riskValue and sumRiskValue are both strings. Nothing here relates them, so any
         * difference or ratio is worked out by the caller after parsing.
         */
        private String riskValue;
        private String sumRiskValue;
        private List<LeaseOrderListBean> leaseOrderList;

        public String getRiskValue() {
            return riskValue;
        }

        public String getSumRiskValue() {
            return sumRiskValue;
        }

        public List<LeaseOrderListBean> getLeaseOrderList() {
            return leaseOrderList;
        }

        public static class LeaseOrderListBean {

            private String id;
            private String imgUrl;
            private String productName;
            private String introduce;
            private String rent;
            private String status;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getRent() {
                return rent;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
