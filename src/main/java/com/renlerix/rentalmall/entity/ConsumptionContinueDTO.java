package com.renlerix.rentalmall.entity;

/**
 * Reply of getConsumptionContinue: data is the amount to pay.
 */
public class ConsumptionContinueDTO {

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
