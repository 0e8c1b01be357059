/*
 * Carries the login result as a reply status, an error text and a DataBean with id, mobile and
 * tokenId, all text. Nothing here assigns the fields, so getData returns null until the object is
 * filled and should be checked before tokenId is read.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of login and codeLogin: the user's id, mobile and token.
 */
public class LoginDTO {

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

        private String id;
        private String mobile;
        private String tokenId;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTokenId() {
            return tokenId;
        }
    }
}
