/*
 * Wraps the unread-message reply: status, error and a data object whose only value is totalCount.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getUnread: the number of unread messages.
 */
public class MsgUnReadDTO {

    private String status;
    private String error;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so 0 stands both for no unread messages and for a reply that omits the count.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
