package com.renlerix.rentalmall.entity;

/**
 * Reply of the calls whose callers read only status and error.
 */
public class CommonDTO {

    private String status;
    private String error;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
