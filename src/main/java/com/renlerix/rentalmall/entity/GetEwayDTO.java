package com.renlerix.rentalmall.entity;

/**
 * Reply of gateway: data is the Alipay pre-authorisation order string.
 */
public class GetEwayDTO {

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
