package com.renlerix.rentalmall.entity;

/**
 * Reply of generateCaptcha: data is the captcha id.
 */
public class GenerateCaptchaDTO {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
