package com.renlerix.rentalmall.entity;

/**
 * Reply of getFiles: the address of the uploaded file, at the top level.
 */
public class UpFilesDTO {

    private String status;
    private String error;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getUrl() {
        return url;
    }
}
