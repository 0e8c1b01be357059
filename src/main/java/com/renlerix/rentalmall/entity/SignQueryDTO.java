/*
 * Carries the sign-in reply: status and error, then data as a list of day entries rather than a
 * single object.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * The sign-in days.
 */
public class SignQueryDTO {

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

        private String number;
        private String monthDay;
        /**
         * A boolean, so a day whose flag the reply leaves out reads as not signed. Its getter is
         * isIsSign.
         */
        private boolean isSign;
        /**
         * Text, so it must be parsed before it is summed.
         */
        private String integral;

        public String getNumber() {
            return number;
        }

        public String getMonthDay() {
            return monthDay;
        }

        public boolean isIsSign() {
            return isSign;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
