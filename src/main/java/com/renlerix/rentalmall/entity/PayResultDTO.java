package com.renlerix.rentalmall.entity;

/**
 * Reply of getPayResults: data is the pay state.
 */
public class PayResultDTO {

    private String status;
    private String error;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getData() {
        return data;
    }
}
