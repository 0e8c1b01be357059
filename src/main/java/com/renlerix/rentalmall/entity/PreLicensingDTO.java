package com.renlerix.rentalmall.entity;

/**
 * Reply of getPreLicensing: data is the pre-authorisation state.
 */
public class PreLicensingDTO {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
