package com.renlerix.rentalmall.entity;

/**
 * Reply of getUserAddressDef: the default address, data null when there is none.
 */
public class UserDefAddressDTO {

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
        private String acceptName;
        private String mobile;
        private String regions;
        private String address;

        public String getId() {
            return id;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegions() {
            return regions;
        }

        public String getAddress() {
            return address;
        }
    }
}
