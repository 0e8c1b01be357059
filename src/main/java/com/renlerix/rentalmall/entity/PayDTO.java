/*
 * Holds the pay-info reply: status and error, then one data object with fields for both pay
 * routes. Whatever fields the reply leaves out stay null.
 */
package com.renlerix.rentalmall.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pay-info calls: the Alipay order string or the WeChat pay request.
 */
public class PayDTO {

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

        private String param;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the field is named packageX, and this Gson annotation maps
         * the JSON key "package" onto it. Without the annotation, the field would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getParam() {
            return param;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
