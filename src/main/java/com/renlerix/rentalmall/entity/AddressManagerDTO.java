/*
 * Holds an address page. Status and error sit at the top, and a DataBean carries the list of
 * addresses together with an int count. Each ListBean is one address whose fields are all strings
 * with getters only, so none can be changed through this class.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getAddressManager: a page of the user's addresses.
 */
public class AddressManagerDTO {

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
        /**
         * count is an int, so an unfilled value reads 0 while list reads null. The two are held
         * independently, so the list size need not equal count.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {

            private String id;
            private String acceptName;
            private String mobile;
            /**
             * regions and address are separate strings, so a full address line has to be assembled
             * by the caller.
             */
            private String regions;
            private String address;
            /**
             * A String, not a boolean, so callers compare it as text.
             */
            private String isDefault;
            private String districtId;

            public String getId() {
                return id;
            }

            public String getAcceptName() {
                return acceptName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegions() {
                return regions;
            }

            public String getAddress() {
                return address;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public String getDistrictId() {
                return districtId;
            }
        }
    }
}
