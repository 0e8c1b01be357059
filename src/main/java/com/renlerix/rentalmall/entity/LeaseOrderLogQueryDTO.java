/*
 * Holds one page of a lease's instalments as a reply status, an error text and a DataBean whose
 * list has one ListBean per period. Each row holds an id, due date, period number, rentCreation,
 * rent and its own status, all as text. Nothing here assigns a field.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * A page of a lease's repayment schedule.
 */
public class LeaseOrderLogQueryDTO {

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

            private String id;
            private String repaymentDate;
            /**
             * currentPeriod is text, so ordering rows by it needs parsing; as strings period "10"
             * sorts before "2".
             */
            private String currentPeriod;
            private String rentCreation;
            private String rent;
            /**
             * Each row's status describes that instalment and is distinct from the reply status at
             * the top of the class.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getRepaymentDate() {
                return repaymentDate;
            }

            public String getCurrentPeriod() {
                return currentPeriod;
            }

            public String getRentCreation() {
                return rentCreation;
            }

            public String getRent() {
                return rent;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
