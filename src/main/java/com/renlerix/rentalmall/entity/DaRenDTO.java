/*
 * Pairs the invite leaderboard, as ListBean rows, with the current user's own standing in
 * UserEnBean, both under one DataBean next to the reply status and error text. Every rank, count
 * and value is held as text. ListBean is the only class here with a setter, setRankNumber; every
 * other field can only be read.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getDaren: the invite leaderboard and the user's own place.
 */
public class DaRenDTO {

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
         * Keeps the user's own ranking, invite count and value apart from the list rows, so a
         * screen can show both without searching list for the user.
         */
        private UserEnBean userEn;
        private List<ListBean> list;

        public UserEnBean getUserEn() {
            return userEn;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserEnBean {

            private String avatar;
            /**
             * ranking is a String, so ordering by it needs parsing first; as text "10" sorts
             * before "9".
             */
            private String ranking;
            private String invitationSum;
            private String invitationValue;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getRanking() {
                return ranking;
            }

            public String getInvitationSum() {
                return invitationSum;
            }

            public String getInvitationValue() {
                return invitationValue;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class ListBean {

            private String rankNumber;
            private String nickName;
            private String number;
            private String avatar;

            public String getRankNumber() {
                return rankNumber;
            }

            /**
             * The only mutator in this file; it writes rankNumber on the row object itself, so
             * anyone holding the same ListBean sees the new value.
             */
            public void setRankNumber(String rankNumber) {
                this.rankNumber = rankNumber;
            }

            public String getNickName() {
                return nickName;
            }

            public String getNumber() {
                return number;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
