/*
 * Lists the flash-sale sessions as a reply status, an error text and a DataBean whose ListBean
 * rows each hold startTime, endTime and a session status, all as text.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getLimitedTimeQuery: the flash-sale sessions.
 */
public class LimitedTimeQueryDTO {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The times are text, so comparing sessions needs parsing; string order matches time
             * order only when every value uses the same fixed-width format.
             */
            private String startTime;
            private String endTime;
            private String status;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
