/*
 * Wraps status and error around a DataBean holding the face check's token and business id, which
 * are reachable only through getData. That makes a null data the case to check before reading
 * either one.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of authentication: the token and business id of a face check.
 */
public class AliFaceTokenDTO {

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

        private String verifyToken;
        private String bizId;

        public String getVerifyToken() {
            return verifyToken;
        }

        public String getBizId() {
            return bizId;
        }
    }
}
