package com.renlerix.rentalmall.entity;

/**
 * Reply of getUserInfo: the Mine header.
 */
public class UserInfoDTO {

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

        private String collectionCoun;
        private String integral;
        private String balance;
        private String couponCount;
        private UserBean user;

        public String getCollectionCoun() {
            return collectionCoun;
        }

        public String getIntegral() {
            return integral;
        }

        public String getBalance() {
            return balance;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String avatar;
            private String nickName;
            private String vipLevel;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getVipLevel() {
                return vipLevel;
            }
        }
    }
}
