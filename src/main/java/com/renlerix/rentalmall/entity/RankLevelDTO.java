/*
 * Maps the member-level reply: status and error, then data with one user object and a list of
 * benefit entries. The user object carries the nickname, avatar, level and point totals as
 * strings. Each benefit is a name with an image URL.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getRankLevel: the user's member level and the level benefits.
 */
public class RankLevelDTO {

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

        private UserBean user;
        private List<ExplainListBean> explainList;

        public UserBean getUser() {
            return user;
        }

        public List<ExplainListBean> getExplainList() {
            return explainList;
        }

        public static class UserBean {

            private String nickName;
            private String avatar;
            /**
             * vipLevel is text, so comparing levels or picking something by level needs it parsed
             * first.
             */
            private String vipLevel;
            /**
             * sumIntegral and surplusIntegral are separate strings, and nothing here checks how
             * they relate.
             */
            private String sumIntegral;
            private String surplusIntegral;
            private String basics;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getVipLevel() {
                return vipLevel;
            }

            public String getSumIntegral() {
                return sumIntegral;
            }

            public String getSurplusIntegral() {
                return surplusIntegral;
            }

            public String getBasics() {
                return basics;
            }
        }

        public static class ExplainListBean {

            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
