/*
 * Carries logistics steps as a reply status, an error text and data. data is a List of DataBean
 * directly rather than an object wrapping a list, so getData returns the steps themselves. Each
 * step holds acceptTime, acceptAddress and remark as text.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getInquiryLogistics: the logistics steps, oldest first.
 */
public class InquiryLogisticsDTO {

    private String status;
    private String error;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String acceptTime;
        private String acceptAddress;
        private String remark;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptAddress() {
            return acceptAddress;
        }

        public String getRemark() {
            return remark;
        }
    }
}
