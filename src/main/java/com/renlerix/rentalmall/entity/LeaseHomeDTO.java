/*
 * Bundles the rental page into one DataBean holding four lists: banners, categories, rental
 * products and new-game entries, each with its own row class. Only ClassListBean has setters, for
 * className and imgUrl, so a caller can change a category row in place; every other field can only
 * be read. Nothing in the class assigns the fields, so any list or value stays null until filled
 * from outside.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getLeaseHome: the rental page.
 */
public class LeaseHomeDTO {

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

        private List<BannerListBean> bannerList;
        private List<ClassListBean> classList;
        private List<LeaseListBean> leaseList;
        private List<NewGameListBean> newGameList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public List<LeaseListBean> getLeaseList() {
            return leaseList;
        }

        public List<NewGameListBean> getNewGameList() {
            return newGameList;
        }

        public static class BannerListBean {

            private String id;
            private String imgUrl;
            private String jumpType;
            private String url;
            /**
             * productId is the field these banners have and HomeDTO banners lack, so the two
             * banner classes are not interchangeable.
             */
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

        public static class ClassListBean {

            private String id;
            private String className;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            /**
             * Writes on the row object itself, not a copy, so every holder of this same
             * ClassListBean sees the new name.
             */
            public void setClassName(String className) {
                this.className = className;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * Also writes in place; id has no setter, so a category's id stays as received while
             * its label and image can change.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class LeaseListBean {

            private String id;
            private String productName;
            /**
             * rent is text, so totals or sorting by rent need parsing; as strings "100" sorts
             * before "20".
             */
            private String rent;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getRent() {
                return rent;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class NewGameListBean {

            private String id;
            private String title;
            private String describe;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
