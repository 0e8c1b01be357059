/*
 * Holds the people a user invited as a reply status, an error text and a DataBean. The DataBean
 * pairs a UserBean of totals with ListBean rows, one per invitee, each with nickname, join time,
 * value and avatar. Every value is text and nothing here assigns a field.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getInvitation: the people the user invited.
 */
public class InviteNumberDTO {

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
         * Holds the totals, invitationValue and sum, apart from the list rows, so showing totals
         * does not require adding up the list.
         */
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {

            private String invitationValue;
            private String sum;

            public String getInvitationValue() {
                return invitationValue;
            }

            public String getSum() {
                return sum;
            }
        }

        public static class ListBean {

            private String nickName;
            private String createTime;
            /**
             * value is text per invitee; adding rows, say "5" and "3" to 8, needs each parsed
             * first.
             */
            private String value;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getValue() {
                return value;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
