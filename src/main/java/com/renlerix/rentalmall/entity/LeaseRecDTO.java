/*
 * Holds one page of rental products as a reply status, an error text and a DataBean with
 * totalCount and ListBean rows of id, image, name and rent. The row values are text and no field
 * is assigned in the class.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getLeaseProductQuery (code 48): a page of rental products.
 */
public class LeaseRecDTO {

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
         * totalCount is an int, so it reads 0 when unset rather than null; set against the size of
         * list it gives rows not yet loaded, e.g. 45 and 20 leave 25.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String imgUrl;
            private String productName;
            private String rent;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getRent() {
                return rent;
            }
        }
    }
}
