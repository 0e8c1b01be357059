package com.renlerix.rentalmall.entity;

/**
 * Reply of getReportPrepared: data is the customer-service page address.
 */
public class ChatUrlDTO {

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
