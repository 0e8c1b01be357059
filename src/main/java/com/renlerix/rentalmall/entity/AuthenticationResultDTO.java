package com.renlerix.rentalmall.entity;

/**
 * Reply of authenticationResult: the credit line after a face check.
 */
public class AuthenticationResultDTO {

    /**
     * Wraps status and error around a DataBean with a single field.
     */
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
         * Held as text, so any numeric use needs parsing by the caller.
         */
        private String riskValue;

        public String getRiskValue() {
            return riskValue;
        }
    }
}
