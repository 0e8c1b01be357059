package com.renlerix.rentalmall.entity;

/**
 * Reply of getIsCollection: data tells whether the product is a favourite.
 */
public class IsCollectionDTO {

    private String status;
    private String error;
    private boolean data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public boolean isData() {
        return data;
    }
}
