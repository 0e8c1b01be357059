/*
 * Maps a message-page reply onto plain fields: a status and error string at the top, and under
 * data a total count plus one page of message entries. Every getter only returns its field.
 * Nothing here checks status, and data stays null if the reply leaves it out.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getMsgList: a page of messages.
 */
public class MsgListDTO {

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
         * An int, so it reads 0 when unset, the same as for an empty inbox.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String typeName;
            private String createTime;
            private String content;
            /**
             * Kept as a String, not a boolean, so its values are compared as text.
             */
            private String hasRead;

            public String getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getHasRead() {
                return hasRead;
            }
        }
    }
}
