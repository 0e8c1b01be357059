/*
 * Carries the agreement list as a reply status, an error text and a DataBean wrapping ListBean
 * rows of id and theme. No field is assigned in the class, so each getter returns null until the
 * object is filled from outside.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getAgreementQuery: the agreements.
 */
public class HelpCenterDTO {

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
             * id is kept as text; passing it on unparsed keeps any leading zeros intact.
             */
            private String id;
            private String theme;

            public String getId() {
                return id;
            }

            public String getTheme() {
                return theme;
            }
        }
    }
}
