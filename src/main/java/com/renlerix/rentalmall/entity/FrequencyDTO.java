package com.renlerix.rentalmall.entity;

/**
 * Reply of getFrequency: data is how often the user may still buy; status is numeric here.
 */
public class FrequencyDTO {

    private int status;
    private String error;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public int getData() {
        return data;
    }
}
