package com.renlerix.rentalmall.event;

/**
 * Asks MainActivity to switch tabs: "1" and "3" select tab 1, "2" tab 2.
 */
public class MainEvent {

    private String status;

    public MainEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
