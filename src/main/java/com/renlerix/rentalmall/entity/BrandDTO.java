/*
 * Wraps status and error around a DataBean holding the list of brands. Each ListBean holds only an
 * id and a name, both strings.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getBrandQuery: the brands.
 */
public class BrandDTO {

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

            private String id;
            private String brandName;

            public String getId() {
                return id;
            }

            public String getBrandName() {
                return brandName;
            }
        }
    }
}
