package com.renlerix.rentalmall.entity;

/**
 * Reply of updatIsDeposit: the first rent to pay.
 */
public class UpdateIsDepositDTO {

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

        private String rent;

        public String getRent() {
            return rent;
        }
    }
}
