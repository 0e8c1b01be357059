/*
 * Holds the points-mall page in one DataBean: a money string plus three lists for banners, classes
 * and the cash list. The banner and class entries have their own nested bean types, which are
 * separate from the similar classes in other replies. Every field has only a getter.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getCashHome: the points-mall page.
 */
public class CashHomeDTO {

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
         * The balance is text, not a number.
         */
        private String money;
        private List<BannerListBean> bannerList;
        private List<ClassListBean> classList;
        /**
         * Typed as plain Object elements, so callers must check or cast each one.
         */
        private List<Object> cashList;

        public String getMoney() {
            return money;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public List<Object> getCashList() {
            return cashList;
        }

        /**
         * Carries the same fields as a BannerQueryDTO banner plus productId. It is a distinct
         * class, so the two types are not interchangeable.
         */
        public static class BannerListBean {

            private String id;
            private String imgUrl;
            private String jumpType;
            private String url;
            private String productId;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getUrl() {
                return url;
            }

            public String getProductId() {
                return productId;
            }
        }

        /**
         * Has the same shape as a CategoryParentDTO entry, but is a distinct class.
         */
        public static class ClassListBean {

            private String id;
            private String className;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
