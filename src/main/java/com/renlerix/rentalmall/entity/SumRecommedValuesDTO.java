/*
 * Wraps the invite-score totals reply: status and error, then data with two strings, the overall
 * value and the daily value.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getRecommendedValues (code 71): the invite-score totals.
 */
public class SumRecommedValuesDTO {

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
         * Both totals are strings, so they must be parsed before they are compared or added.
         */
        private String sumInvitationValue;
        private String dayInvitationValue;

        public String getSumInvitationValue() {
            return sumInvitationValue;
        }

        public String getDayInvitationValue() {
            return dayInvitationValue;
        }
    }
}
