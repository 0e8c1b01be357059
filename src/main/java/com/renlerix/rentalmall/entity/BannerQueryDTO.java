/*
 * data is a list of banners directly, not a DataBean wrapping a list as in the page replies.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getBannerQuery: the banners of one place.
 */
public class BannerQueryDTO {

    private String status;
    private String error;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * jumpType and url are separate strings, and how they combine into a navigation is decided
         * by the caller.
         */
        private String imgUrl;
        private String jumpType;
        private String url;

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
    }
}
