/*
 * Carries the card-page reply: status and error, then data with a count and a list of card
 * entries. Each entry is an id, a card number and a card type, all as strings.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getConsumerCardQuery: a page of the user's cards.
 */
public class MyCardListDTO {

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
         * Named count here, unlike totalCount in the other page replies, so the JSON key must stay
         * count for this field to be filled.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String cardNo;
            private String cardType;

            public String getId() {
                return id;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getCardType() {
                return cardType;
            }
        }
    }
}
