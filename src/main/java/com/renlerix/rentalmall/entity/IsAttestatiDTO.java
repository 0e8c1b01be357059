package com.renlerix.rentalmall.entity;

/**
 * Reply of getIsAttestati: whether the user passed the face check, and the credit line.
 */
public class IsAttestatiDTO {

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

        private String attestati;
        private String riskValue;

        public String getAttestati() {
            return attestati;
        }

        public String getRiskValue() {
            return riskValue;
        }
    }
}
